// Stand-in for Firestore's metadata-changes option.
package m2;

public enum z0_2 {
    EXCLUDE
}
