// Stand-in for a Firestore mutation.
package t2;

public final class h_2 {
    public final Object a;

    public h_2(Object documentKey) {
        a = documentKey;
    }
}
