/*
 * Reports whether every bit of a flag mask is set in a value; a zero mask always passes.
 */
package app.bridge;

public final class BitUtils {
    public static boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }
}
