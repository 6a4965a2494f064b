package app.bridge;

public final class u_2 extends v1_2 {
}
