/*
 * Minimal fragment state: added and retained flags, a tag, its own child manager, and an identity
 * made from a fresh random UUID.
 */
package app.bridge;

import java.util.UUID;

public class Fragment {
    public boolean mAdded;
    public String mWho = UUID.randomUUID().toString();
    public boolean mRetainInstance;
    public String mTag;
    public final FragmentManager mChildFragmentManager = new FragmentManager();

    /**
     * Does nothing here; FragmentActivity calls it for each added fragment when the activity
     * stops.
     */
    public void onStop() {
    }
}
