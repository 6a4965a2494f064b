// Stand-in for Firestore's index segment.
package s2;

public final class d_2 {
    public final l_2 a;
    public final int b;

    public d_2(l_2 field, int kind) {
        a = field;
        b = kind;
    }
}
