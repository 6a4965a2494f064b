// Stand-in for a Firestore concurrency limiter.
package w2;

import java.util.concurrent.Semaphore;

public final class r_2 {
    public final Semaphore b = new Semaphore(0);
}
