// Stand-in for Flutter's MethodCodec.
package s3;

import java.nio.ByteBuffer;

public interface o_2 {
    ByteBuffer q(l_2 call);

    l_2 decodeMethodCall(ByteBuffer call);

    ByteBuffer encodeSuccessEnvelope(Object result);

    Object decodeEnvelope(ByteBuffer envelope);
}
