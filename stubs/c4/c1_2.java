// Stand-in for gRPC's load-balancer registry.
package c4;

import java.util.HashMap;

public final class c1_2 {
    public final HashMap<String, h_2> providers = new HashMap<>();

    public h_2 c(String name) {
        return providers.get(name);
    }
}
