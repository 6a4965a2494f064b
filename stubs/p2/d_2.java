// Stand-in for Firestore's on-stop observer support fragment.
package p2;

public final class d_2 extends app.bridge.Fragment {
    public boolean l_3;
    public final a_2 T = new a_2();

    @Override
    public void onStop() {
        T.runAll();
    }
}
