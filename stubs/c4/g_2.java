// Stand-in for a gRPC load balancer.
package c4;

public final class g_2 {
    public final e4.a3_2 helper;

    public g_2(e4.a3_2 helper) {
        this.helper = helper;
    }
}
