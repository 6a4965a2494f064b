// Stand-in for Flutter's FlutterInjector.
package i3;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }
}
