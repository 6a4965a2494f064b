// Stand-in for Firestore's local store.
package r2;

import java.util.HashMap;
import java.util.List;

public final class r_2 {
    public final c1_2 a;
    public n_2 c;
    public final o_2 f = new o_2();
    public Object j;
    public boolean indexManagerStarted;
    public List indexes;
    private final HashMap<n2.f_2, n_2> queues = new HashMap<>();

    public r_2(c1_2 persistence, n2.f_2 user) {
        a = persistence;
        d(user);
    }

    public void d(n2.f_2 user) {
        c = queues.computeIfAbsent(user, key -> new n_2());
    }
}
