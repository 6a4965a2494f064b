// Stand-in for Flutter's reply to a message.
package s3;

public interface c_2 {
    void reply(Object reply);
}
