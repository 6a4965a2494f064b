// Stand-in for AndroidX FragmentStrictMode: its default policy.
package y;

public final class c_2 {
    public static final b_2 a = new b_2();
}
