// Stand-in for Firestore's error codes.
package m2;

public enum j0_2 {
    CANCELLED
}
