// Stand-in for a Firestore gRPC stream.
package v2;

public class b_2 {
    public boolean started;
    public z_2 state;
    public c4.z1_2 status;

    public boolean d() {
        return started;
    }

    public void a(z_2 state, c4.z1_2 status) {
        started = false;
        this.state = state;
        this.status = status;
    }

    public void b() {
        started = false;
    }
}
