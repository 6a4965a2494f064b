// Stand-in for gRPC's Status.
package c4;

public final class z1_2 {
    public final int code;

    public z1_2(int code) {
        this.code = code;
    }

    public boolean e() {
        return code == 0;
    }
}
