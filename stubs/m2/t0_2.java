// Stand-in for a Firestore snapshot listener holder.
package m2;

public final class t0_2 {
    public final u_2 b;

    public t0_2(u_2 registration) {
        b = registration;
    }
}
