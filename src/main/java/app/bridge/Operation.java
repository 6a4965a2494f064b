/*
 * An opaque marker; with no equals of its own, the controller's list matches it by identity.
 */
package app.bridge;

public final class Operation {
}
