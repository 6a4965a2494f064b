// Stand-in for Firestore's signed-in user.
package n2;

import java.util.Objects;

public final class f_2 {
    public final Object a_3;

    public f_2(Object uid) {
        a_3 = uid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && Objects.equals(a_3, ((f_2) other).a_3);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a_3);
    }
}
