// Stand-in for Firestore's filter operators.
package p2;

public enum p_2 {
    /**
     * Fewer operators than Firestore's.
     */
    EQUAL(false), GREATER_THAN(true), ARRAY_CONTAINS(false), ARRAY_CONTAINS_ANY(false);

    public final boolean inequality;

    p_2(boolean inequality) {
        this.inequality = inequality;
    }
}
