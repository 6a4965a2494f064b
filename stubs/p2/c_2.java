// Stand-in for Firestore's on-stop observer fragment.
package p2;

import android.app.Fragment;

public final class c_2 extends Fragment {
    public final a_2 a = new a_2();

    @Override
    public void onStop() {
        super.onStop();
        a.runAll();
    }
}
