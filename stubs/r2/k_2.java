// Stand-in for the local store's start-up steps: 0 starts the index manager, 1 the mutation queue.
package r2;

public final class k_2 implements Runnable {
    private final r_2 store;
    private final int step;

    public k_2(r_2 store, int step) {
        this.store = store;
        this.step = step;
    }

    @Override
    public void run() {
        if (step == 0) {
            store.indexManagerStarted = true;
        } else {
            store.c.started = true;
        }
    }
}
