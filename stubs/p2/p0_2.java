// Stand-in for Firestore's sync engine.
package p2;

import java.util.HashMap;

public final class p0_2 {
    public n2.f_2 q;
    public final HashMap o = new HashMap();
    public final r2.r_2 a;
    public final v2.y_2 b;
    public Object emittedChanges;

    public p0_2(r2.r_2 localStore, v2.y_2 remoteStore, n2.f_2 user) {
        a = localStore;
        b = remoteStore;
        q = user;
    }

    public void d(Object changes, Object event) {
        emittedChanges = changes;
    }
}
