// Stand-in for Firestore's online states.
package p2;

public enum h0_2 {
    UNKNOWN, ONLINE, OFFLINE
}
