// Stand-in for Flutter's incoming method-call handler of a MethodChannel.
package r3;

import app.bridge.ContinuationWrapper;

import java.nio.ByteBuffer;

public final class b_2 implements s3.b_2 {
    private final ContinuationWrapper channel;
    private final s3.m_2 handler;

    public b_2(ContinuationWrapper channel, s3.m_2 handler) {
        this.channel = channel;
        this.handler = handler;
    }

    @Override
    public void onMessage(Object message, s3.c_2 reply) {
        s3.o_2 codec = (s3.o_2) channel.third;
        // An exception thrown by the handler propagates here, whereas Flutter's MethodChannel
        // handler catches it and replies with an error envelope.
        handler.onMethodCall(codec.decodeMethodCall((ByteBuffer) message), new j_2() {
            @Override
            public void success(Object result) {
                reply.reply(codec.encodeSuccessEnvelope(result));
            }

            @Override
            public void notImplemented() {
                reply.reply(null);
            }
        });
    }
}
