// Stand-in for a Flutter Firebase plugin: a shared cache and a per-owner reset.
package w3;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    public static final Map i = new HashMap();
    public Object state;

    public void h() {
        state = null;
    }
}
