package app.bridge;

/** An operation that a v1_2 controller runs. */
public final class t1_2 {
}
