// Stand-in for a gRPC call that waits for its first result.
package e4;

public final class j3_2 {
    public final g_2 G = new g_2();
}
