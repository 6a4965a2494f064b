// Stand-in for Firestore's local documents view.
package r2;

import java.util.HashMap;

public final class o_2 {
    public final HashMap<Object, Object> documents = new HashMap<>();

    public HashMap<Object, Object> b(j2.f_2 keys) {
        HashMap<Object, Object> found = new HashMap<>();
        for (Object key : keys.keys) {
            found.put(key, documents.get(key));
        }
        return found;
    }
}
