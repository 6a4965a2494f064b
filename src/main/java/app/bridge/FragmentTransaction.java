/*
 * Collects fragments to add, tagging each one, and on commit copies them to the manager's pending
 * list; they reach the store only when execPendingActions runs.
 */
package app.bridge;

import java.util.ArrayList;

public final class FragmentTransaction {
    private final SupportFragmentManager manager;
    private final ArrayList<Fragment> adds = new ArrayList<>();

    public FragmentTransaction(SupportFragmentManager manager) {
        this.manager = manager;
    }

    public void add(int containerId, Fragment fragment, String tag) {
        // The tag is set at once, so findFragmentByTag can match it as soon as the fragment is in
        // the store.
        fragment.mTag = tag;
        adds.add(fragment);
    }

    public void commit(boolean allowStateLoss) {
        manager.mPendingAdds.addAll(adds);
    }
}
