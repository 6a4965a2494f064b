// Stand-in for a Firestore snapshot.
package m2;

public class v0_2 {
}
