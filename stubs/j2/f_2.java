// Stand-in for Firestore's immutable sorted key set.
package j2;

import java.util.Collections;
import java.util.SortedSet;
import java.util.TreeSet;

public final class f_2 {
    public final SortedSet keys;

    public f_2(SortedSet keys) {
        this.keys = Collections.unmodifiableSortedSet(keys);
    }

    public f_2 f(Object key) {
        TreeSet copy = new TreeSet(keys);
        copy.add(key);
        return new f_2(copy);
    }
}
