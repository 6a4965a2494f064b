/*
 * A final controller that keeps the running-operation list and removal of its base unchanged.
 */
package app.bridge;

public final class DefaultOperationController extends OperationController {
}
