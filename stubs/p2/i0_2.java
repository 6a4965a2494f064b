// Stand-in for Firestore's order by.
package p2;

public final class i0_2 {
    public final int a;
    public final s2.l_2 b;

    public i0_2(int direction, s2.l_2 field) {
        a = direction;
        b = field;
    }
}
