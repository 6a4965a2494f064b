/*
 * Keeps retained fragments keyed by their mWho identity; removing one that is absent changes
 * nothing.
 */
package app.bridge;

import java.util.HashMap;

public final class FragmentManagerViewModel {
    public final HashMap<String, Fragment> mRetainedFragments = new HashMap<>();

    public void removeRetainedFragment(Fragment fragment) {
        mRetainedFragments.remove(fragment.mWho);
    }
}
