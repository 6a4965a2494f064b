// Stand-in for Firestore's bundle metadata.
package o2;

public final class e_2 {
    public final String a;
    public final int b;
    public final s2.p_2 c;
    public final int d;
    public final long e;

    public e_2(String bundleId, int schemaVersion, s2.p_2 createTime, int totalDocuments, long totalBytes) {
        a = bundleId;
        b = schemaVersion;
        c = createTime;
        d = totalDocuments;
        e = totalBytes;
    }
}
