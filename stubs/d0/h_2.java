// Stand-in for AndroidX HandlerCompat.
package d0;

import android.os.Handler;
import android.os.Looper;

public final class h_2 {
    public static Handler a(Looper looper) {
        // Needs API 28; HandlerCompat falls back below it.
        return Handler.createAsync(looper);
    }
}
