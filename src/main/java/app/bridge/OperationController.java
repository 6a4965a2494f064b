/*
 * Tracks running operations in a list; removal drops the first identical entry and does nothing
 * for an absent one.
 */
package app.bridge;

import java.util.ArrayList;

public class OperationController {
    public final ArrayList<Operation> runningOperations = new ArrayList<>();

    public void removeRunningOperation(Operation operation) {
        runningOperations.remove(operation);
    }
}
