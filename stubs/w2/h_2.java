// Stand-in for a Firestore executor gate.
package w2;

import java.util.concurrent.Semaphore;

public final class h_2 {
    public final Semaphore a = new Semaphore(0);
}
