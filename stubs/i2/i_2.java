// Stand-in for AndroidX's ResolvableFuture.
package i2;

public final class i_2 extends i.h_2 {
}
