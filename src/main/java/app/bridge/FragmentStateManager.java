/*
 * Wraps one fragment so the store can track it as active.
 */
package app.bridge;

public final class FragmentStateManager {
    public final Fragment mFragment;

    public FragmentStateManager(Fragment fragment) {
        mFragment = fragment;
    }
}
