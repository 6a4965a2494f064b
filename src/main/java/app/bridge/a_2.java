package app.bridge;

import java.util.ArrayList;

/** A fragment transaction on a support FragmentManager. */
public final class a_2 {
    private final z0_2 manager;
    private final ArrayList<Fragment> adds = new ArrayList<>();

    public a_2(z0_2 manager) {
        this.manager = manager;
    }

    public void e(int containerId, Fragment fragment, String tag) {
        fragment.mTag = tag;
        adds.add(fragment);
    }

    public void d(boolean allowStateLoss) {
        manager.mPendingAdds.addAll(adds);
    }
}
