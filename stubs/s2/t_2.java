// Stand-in for Firebase's Timestamp.
package s2;

public final class t_2 {
    public final long a;
    public final int b;

    public t_2(long seconds, int nanos) {
        a = seconds;
        b = nanos;
    }
}
