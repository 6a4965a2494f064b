// Stand-in for Firestore's document keys: the empty key set.
package s2;

import java.util.TreeSet;

public final class i_2 {
    public static final j2.f_2 c = new j2.f_2(new TreeSet());
}
