// Stand-in for Flutter's DartMessenger: an in-process messenger.
package l3;

import java.util.HashMap;

public final class b_2 implements s3.f_2 {
    public final HashMap<String, s3.b_2> handlers = new HashMap<>();

    @Override
    public void b(String channel, Object message, s3.c_2 reply) {
        // The message goes to handlers registered on this same object, whereas Flutter's
        // DartMessenger sends it to the Dart side.
        s3.b_2 handler = handlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, reply != null ? reply : answer -> { });
        } else if (reply != null) {
            reply.reply(null);
        }
    }

    @Override
    public void d(String channel, s3.b_2 handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
