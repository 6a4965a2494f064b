// Stand-in for a gRPC stream callback.
package y0;

public final class p_2 {
    public final Object d;

    public p_2(Object stream) {
        d = stream;
    }
}
