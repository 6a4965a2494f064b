// Stand-in for gRPC's load-balancing config.
package e4;

public final class s_2 {
    public final c4.c1_2 a_3;
    public final String b;

    public s_2(c4.c1_2 registry, String policyName) {
        a_3 = registry;
        b = policyName;
    }
}
