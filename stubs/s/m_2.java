// Stand-in for AndroidX's CallbackToFutureAdapter.Completer: a failure becomes the future's value.
package s;

public final class m_2 {
    public final Object b;

    public m_2(i2.i_2 future) {
        b = future;
    }

    public void z(Exception exception) {
        if (i.h_2.f.i((i.h_2) b, null, exception)) {
            i.h_2.c((i.h_2) b);
        }
    }
}
