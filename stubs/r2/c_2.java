// Stand-in for Firestore's comparators: orders field filters by field path.
package r2;

import java.util.Comparator;

public final class c_2 implements Comparator<p2.q_2> {
    public c_2(int kind) {
    }

    @Override
    public int compare(p2.q_2 first, p2.q_2 second) {
        return first.c.toString().compareTo(second.c.toString());
    }
}
