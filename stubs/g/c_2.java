// Stand-in with two roles: the incoming message handler of a BasicMessageChannel, and Firestore's bundle cache.
package g;

import app.bridge.ContinuationWrapper;

public final class c_2 implements s3.b_2 {
    public final int a_3;
    public final Object b;
    private final ContinuationWrapper channel;

    public c_2(int kind, Object store) {
        this.a_3 = kind;
        this.b = store;
        this.channel = null;
    }

    public c_2(ContinuationWrapper channel, s3.b_2 handler) {
        this.a_3 = 0;
        this.b = handler;
        this.channel = channel;
    }

    @Override
    public void onMessage(Object message, s3.c_2 reply) {
        // An exception from decoding or from the handler propagates here, whereas Flutter's
        // BasicMessageChannel handler catches a RuntimeException, logs it and replies null.
        s3.k_2 codec = (s3.k_2) channel.third;
        ((s3.b_2) b).onMessage(codec.decodeMessage((java.nio.ByteBuffer) message), answer -> reply.reply(codec.e(answer)));
    }
}
