// Stand-in for Firestore's query target.
package p2;

import java.util.List;

public final class q0_2 {
    public final s2.l_2 d;
    public final String e;
    public final List c;
    public final Object b;

    public q0_2(s2.l_2 path, String collectionGroup, List filters, Object orderBys) {
        d = path;
        e = collectionGroup;
        c = filters;
        b = orderBys;
    }
}
