// Stand-in for AndroidX WindowManager's layout listener.
package p0;

import java.util.function.Consumer;

public final class n_2 {
    public final Consumer c;

    public n_2(Consumer consumer) {
        c = consumer;
    }
}
