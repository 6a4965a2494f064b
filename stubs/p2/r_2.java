// Stand-in for Firestore's query filter.
package p2;

public class r_2 {
}
