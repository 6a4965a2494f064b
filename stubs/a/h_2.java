// Stand-in for compiler-generated helpers: string joining and a null-tolerant check.
package a;

public final class h_2 {
    public static String j(String first, String second, String third) {
        return first + second + third;
    }

    public static void o(Object value) {
    }
}
