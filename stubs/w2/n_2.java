// Stand-in for a Firestore task timer.
package w2;

public final class n_2 {
    public long g;
}
