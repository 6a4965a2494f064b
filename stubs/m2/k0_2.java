// Stand-in for FirebaseFirestoreException.
package m2;

public final class k0_2 extends Exception {
    public final j0_2 code;

    public k0_2(String message, j0_2 code) {
        super(message);
        // Null code accepted here.
        this.code = code;
    }
}
