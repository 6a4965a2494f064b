// Stand-in for Flutter's BinaryMessenger.
package s3;

public interface f_2 {
    void b(String channel, Object message, c_2 reply);

    void d(String channel, b_2 handler);
}
