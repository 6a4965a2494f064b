// Stand-in for Firestore's executors: the default callback executor.
package w2;

import java.util.concurrent.Executor;

public final class m_2 {
    /**
     * Runs each task at once on the calling thread, unlike Firestore's default, which posts to the
     * main thread.
     */
    public static final Executor a = Runnable::run;
}
