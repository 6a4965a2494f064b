// Stand-in for Flutter's MessageCodec.
package s3;

import java.nio.ByteBuffer;

public interface k_2 {
    ByteBuffer e(Object message);

    Object decodeMessage(ByteBuffer message);
}
