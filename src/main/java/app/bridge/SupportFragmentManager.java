/*
 * A fragment manager with a pending-add queue: transactions fill it, execPendingActions moves each
 * queued fragment into the store as both added and active, and tag lookups search only added
 * fragments.
 */
package app.bridge;

import java.util.ArrayList;
import java.util.List;

public final class SupportFragmentManager extends FragmentManager {
    public final ArrayList<Fragment> mPendingAdds = new ArrayList<>();

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : (List<Fragment>) mFragmentStore.getAddedFragments()) {
            // The tag argument must be non-null; untagged fragments never match, and the first
            // match in added order wins.
            if (tag.equals(fragment.mTag)) {
                return fragment;
            }
        }
        return null;
    }

    public void execPendingActions(boolean allowStateLoss) {
        for (Fragment fragment : mPendingAdds) {
            mFragmentStore.addFragment(fragment);
            mFragmentStore.addActive(new FragmentStateManager(fragment));
        }
        // Clearing stops the next call from adding the same fragments again, which the store
        // refuses with IllegalStateException.
        mPendingAdds.clear();
    }

    public void removeNullActiveEntries() {
        mFragmentStore.removeNullEntries();
    }
}
