// Stand-in for AndroidX FragmentStrictMode's Policy.
package y;

public final class b_2 {
}
