// Stand-in for a gRPC load balancer.
package c4;

public final class g_2 {
    public final h_2 provider;
    public final e4.a3_2 helper;

    public g_2(h_2 provider, e4.a3_2 helper) {
        this.provider = provider;
        this.helper = helper;
    }
}
