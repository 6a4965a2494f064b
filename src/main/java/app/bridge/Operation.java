package app.bridge;

/** An operation that an OperationController runs. */
public final class Operation {
}
