// Stand-in for the connectivity monitor's broadcast receiver.
package v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class f_2 extends BroadcastReceiver {
    /**
     * Does nothing with the broadcast, unlike Firestore's monitor receiver, which reacts to
     * connectivity changes.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
