// Stand-in for Firebase components' optional provider.
package h2;

public final class t {
    public static final y2.c_2 d = () -> null;
    public y2.a_2 a = provider -> { };
    public y2.c_2 b = d;
}
