// Stand-in for Firestore's list of on-stop actions.
package p2;

import java.util.ArrayList;

public final class a_2 {
    private final ArrayList<Runnable> actions = new ArrayList<>();

    public synchronized void a(Runnable action) {
        actions.add(action);
    }

    public synchronized void runAll() {
        for (Runnable action : actions) {
            action.run();
        }
    }
}
