// Stand-in for a Firestore listener registration that holds its event sink.
package m2;

public final class u_2 {
    public final Object b;

    public u_2(s3.g_2 sink) {
        b = sink;
    }
}
