// Stand-in for Firestore's mutation queue of one user.
package r2;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    public final ArrayList<t2.i_2> batches = new ArrayList<>();
    public com.google.protobuf.m_2 streamToken;
    public boolean started;

    public List i() {
        return batches;
    }

    public int d() {
        return batches.isEmpty() ? -1 : batches.get(batches.size() - 1).batchId;
    }

    public void h(com.google.protobuf.m_2 token) {
        streamToken = token;
    }
}
