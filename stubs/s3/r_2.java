// Stand-in for Flutter's StandardMethodCodec, on the q_2 message codec.
package s3;

import java.nio.ByteBuffer;

public final class r_2 implements o_2 {
    public static final o_2 b = new r_2();

    @Override
    public ByteBuffer q(l_2 call) {
        return q_2.a.e(new Object[] {call.method, call.arguments});
    }

    @Override
    public l_2 decodeMethodCall(ByteBuffer call) {
        Object[] parts = (Object[]) q_2.a.decodeMessage(call);
        return new l_2((String) parts[0], 0, parts[1]);
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return q_2.a.e(new Object[] {result});
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        // Error envelopes are not handled here, whereas Flutter's StandardMethodCodec throws
        // FlutterException when it decodes one.
        return ((Object[]) q_2.a.decodeMessage(envelope))[0];
    }
}
