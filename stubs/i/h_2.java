// Stand-in for AndroidX's AbstractResolvableFuture.
package i;

public class h_2 {
    public static final Object k = new Object();
    public static final g_2 f = new g_2();
    public volatile Object value;

    public static void c(h_2 future) {
        synchronized (future) {
            // No listeners run, unlike AndroidX's complete.
            future.notifyAll();
        }
    }
}
