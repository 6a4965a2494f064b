package app.bridge;

import android.app.Activity;

import java.util.List;

/** An activity with a support FragmentManager. */
public class j0_2 extends Activity {
    private final z0_2 fragmentManager = new z0_2();

    public z0_2 o() {
        return fragmentManager;
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (Fragment fragment : (List<Fragment>) fragmentManager.mFragmentStore.getAddedFragments()) {
            fragment.onStop();
        }
    }
}
