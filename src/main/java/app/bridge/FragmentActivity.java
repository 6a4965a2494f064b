/*
 * An activity that owns one support fragment manager and passes its own stop on to every fragment
 * that manager's store lists as added, after the platform stop has run.
 */
package app.bridge;

import android.app.Activity;

import java.util.List;

public class FragmentActivity extends Activity {
    private final SupportFragmentManager fragmentManager = new SupportFragmentManager();

    public SupportFragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only added fragments are notified; ones still waiting in mPendingAdds are skipped.
        for (Fragment fragment : (List<Fragment>) fragmentManager.mFragmentStore.getAddedFragments()) {
            fragment.onStop();
        }
    }
}
