/*
 * Pairs a fragment store with a retained-fragment model and links them when built, so the store's
 * fourth field points at this manager's model.
 */
package app.bridge;

import android.util.Log;

public class FragmentManager {
    public final ContinuationWrapper mFragmentStore = new ContinuationWrapper(0);
    public final FragmentManagerViewModel mNonConfig = new FragmentManagerViewModel();

    public FragmentManager() {
        mFragmentStore.fourth = mNonConfig;
    }

    /**
     * Asks the platform log-level check under the fixed FragmentManager tag.
     */
    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
