// Stand-in for Firestore's remote store.
package v2;

public final class y_2 {
    public boolean h;
    public final w_2 g = new w_2();
    public final b_2 i = new b_2();
    public final b_2 j = new b_2();

    public void a() {
        i.b();
        j.b();
    }

    public void b() {
        h = true;
    }
}
