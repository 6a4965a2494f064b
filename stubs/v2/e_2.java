// Stand-in for the connectivity monitor's network callback.
package v2;

import android.net.ConnectivityManager;

public final class e_2 extends ConnectivityManager.NetworkCallback {
}
