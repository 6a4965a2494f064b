// Stand-in for AndroidX FragmentStrictMode's Violation.
package y;

public class e_2 extends RuntimeException {
    /**
     * Takes only a message, unlike AndroidX's Violation, which also takes the fragment.
     */
    public e_2(String message) {
        super(message);
    }
}
