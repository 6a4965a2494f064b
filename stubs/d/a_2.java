// Stand-in for Flutter's deferred-components channel handler.
package d;

import app.bridge.ContinuationWrapper;

public final class a_2 implements s3.m_2 {
    private final ContinuationWrapper owner;

    public a_2(ContinuationWrapper owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onMethodCall(s3.l_2 call, r3.j_2 result) {
        // Otherwise no reply, unlike Flutter's method dispatch.
        if (owner.second == null) {
            result.notImplemented();
        }
    }
}
