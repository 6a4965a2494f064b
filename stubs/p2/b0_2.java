// Stand-in for the Firestore client.
package p2;

public final class b0_2 {
    public final p0_2 i;
    public final r2.r_2 g;

    public b0_2(p0_2 syncEngine, r2.r_2 localStore) {
        i = syncEngine;
        g = localStore;
    }
}
