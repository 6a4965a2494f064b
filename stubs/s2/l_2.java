// Stand-in for Firestore's field or resource path.
package s2;

import java.util.Arrays;

public final class l_2 {
    private final String[] segments;

    public l_2(String... segments) {
        this.segments = segments;
    }

    public String f() {
        return segments[segments.length - 1];
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l_2 && Arrays.equals(segments, ((l_2) other).segments);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(segments);
    }

    @Override
    public String toString() {
        // Segments are always joined with slashes, whereas Firestore's FieldPath joins with dots
        // and quotes some segments.
        return String.join("/", segments);
    }
}
