// Stand-in for Firestore's listen source.
package m2;

public enum r0 {
    DEFAULT
}
