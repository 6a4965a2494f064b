// Stand-in for Firestore's mutation batch.
package t2;

import java.util.List;

public final class i_2 {
    public final int batchId;
    public final List d;

    public i_2(int batchId, List mutations) {
        this.batchId = batchId;
        d = mutations;
    }
}
