// Stand-in for Firestore's filter operators.
package p2;

public enum p_2 {
    LESS_THAN(true), LESS_THAN_OR_EQUAL(true), EQUAL(false), NOT_EQUAL(true), GREATER_THAN(true),
    GREATER_THAN_OR_EQUAL(true), ARRAY_CONTAINS(false), ARRAY_CONTAINS_ANY(false), IN(false), NOT_IN(true);

    public final boolean inequality;

    p_2(boolean inequality) {
        this.inequality = inequality;
    }
}
