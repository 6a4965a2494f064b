// Stand-in for Flutter's channel reply: decodes the answer to a sent message or method call.
package s3;

import app.bridge.ContinuationWrapper;

import java.nio.ByteBuffer;

public final class a_2 implements c_2 {
    private final ContinuationWrapper channel;
    private final r3.j_2 result;
    private final c_2 reply;

    public a_2(int variant, ContinuationWrapper channel, r3.j_2 result) {
        this.channel = channel;
        this.result = result;
        this.reply = null;
    }

    public a_2(ContinuationWrapper channel, c_2 reply) {
        this.channel = channel;
        this.result = null;
        this.reply = reply;
    }

    @Override
    public void reply(Object answer) {
        if (reply != null) {
            // An exception here propagates, whereas Flutter's reply handler catches and logs a
            // RuntimeException from decoding or from the callback.
            reply.reply(((k_2) channel.third).decodeMessage((ByteBuffer) answer));
        } else if (answer == null) {
            result.notImplemented();
        } else {
            result.success(((o_2) channel.third).decodeEnvelope((ByteBuffer) answer));
        }
    }
}
