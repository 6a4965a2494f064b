// Stand-in for Firebase components' lazy set.
package h2;

import java.util.HashSet;
import java.util.Set;

public final class q_2 {
    public final Set a = new HashSet();
    public Set b;
}
