// Stand-in for Firestore's assertions.
package e3;

public final class d0_2 {
    public static Object c(Class type, Object value, String tag) {
        if (value != null && !type.isInstance(value)) {
            throw new IllegalStateException("Object with tag '" + tag + "' is not a " + type.getName());
        }
        return value;
    }

    public static void A(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
