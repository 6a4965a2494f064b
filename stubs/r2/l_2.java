// Stand-in for the local store's index configuration step.
package r2;

import java.util.List;

public final class l_2 implements Runnable {
    private final r_2 store;
    private final List indexes;

    public l_2(r_2 store, List indexes, int kind) {
        this.store = store;
        this.indexes = indexes;
    }

    @Override
    public void run() {
        store.indexes = indexes;
    }
}
