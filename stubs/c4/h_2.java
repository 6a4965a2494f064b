// Stand-in with two roles: Firestore's logger, and a gRPC load-balancer provider.
package c4;

import android.util.Log;

public class h_2 {
    public static boolean debugEnabled;

    public static void g(int level, String tag, String format, Object... args) {
        String message = String.format(format, args);
        if (level == 1) {
            Log.d(tag, message);
        } else {
            Log.w(tag, message);
        }
    }

    public static boolean o() {
        return debugEnabled;
    }

    public g_2 r(e4.a3_2 helper) {
        return new g_2(helper);
    }
}
