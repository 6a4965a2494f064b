// Stand-in for Firestore's snapshot version.
package s2;

public final class p_2 {
    public final t_2 a;

    public p_2(t_2 timestamp) {
        a = timestamp;
    }
}
