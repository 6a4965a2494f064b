// Stand-in for a compiler-generated null check.
package f5;

import java.util.Objects;

public final class b0_2 {
    public static void r(Object value) {
        Objects.requireNonNull(value);
    }
}
