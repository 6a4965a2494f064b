// Stand-in for Firestore's network reachability.
package v2;

public enum i_2 {
    REACHABLE, UNREACHABLE
}
