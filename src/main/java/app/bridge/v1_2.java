package app.bridge;

import java.util.ArrayList;

/** A controller of running operations. */
public class v1_2 {
    public final ArrayList<t1_2> runningOperations = new ArrayList<>();

    public void a(t1_2 operation) {
        runningOperations.remove(operation);
    }
}
