// Stand-in for Firestore's stream states.
package v2;

public enum z_2 {
    /**
     * Only Error here; Firestore's stream state also has Initial, Starting, Open, Healthy and
     * Backoff.
     */
    Error
}
