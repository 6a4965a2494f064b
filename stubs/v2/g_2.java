// Stand-in for Firestore's Android connectivity monitor.
package v2;

import android.content.Context;
import android.net.ConnectivityManager;

public final class g_2 {
    public final Context a;
    public final ConnectivityManager b;

    /**
     * Only stores the context and service, unlike Firestore's monitor, which starts listening for
     * network changes when built.
     */
    public g_2(Context context) {
        a = context;
        b = context.getSystemService(ConnectivityManager.class);
    }
}
