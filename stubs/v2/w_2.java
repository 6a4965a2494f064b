// Stand-in for Firestore's online state tracker.
package v2;

public final class w_2 {
    public p2.h0_2 a = p2.h0_2.UNKNOWN;

    public void c(p2.h0_2 state) {
        a = state;
    }
}
