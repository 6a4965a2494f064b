// Stand-in for AbstractResolvableFuture's atomic helper.
package i;

public final class g_2 {
    public boolean i(h_2 future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }
}
