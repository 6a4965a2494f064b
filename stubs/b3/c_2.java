// Stand-in for Flutter's platform handlers: process-text queries and accessibility messages.
package b3;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.bridge.ContinuationWrapper;

import java.util.ArrayList;

public final class c_2 implements s3.m_2, s3.b_2 {
    private final ContinuationWrapper owner;

    public c_2(ContinuationWrapper owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onMethodCall(s3.l_2 call, r3.j_2 result) {
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
        ArrayList<String> activities = new ArrayList<>();
        // Any method name gets this list here; Flutter's handler dispatches on the method name.
        for (ResolveInfo info : ((PackageManager) owner.second).queryIntentActivities(intent, 0)) {
            activities.add(info.activityInfo.name);
        }
        result.success(activities);
    }

    @Override
    public void onMessage(Object message, s3.c_2 reply) {
        reply.reply(null);
    }
}
