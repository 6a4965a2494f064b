// Stand-in for Firestore's field filter.
package p2;

public final class q_2 extends r_2 {
    public final s2.l_2 c;
    public final p_2 a_3;

    public q_2(s2.l_2 field, p_2 operator) {
        c = field;
        a_3 = operator;
    }

    public boolean f() {
        return a_3.inequality;
    }
}
