// Stand-in for the listener of a gRPC call.
package e4;

public final class g_2 {
    public c4.z1_2 result;

    public void d(c4.z1_2 status) {
        result = status;
    }
}
