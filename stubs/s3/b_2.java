// Stand-in for Flutter's message handler.
package s3;

public interface b_2 {
    void onMessage(Object message, c_2 reply);
}
