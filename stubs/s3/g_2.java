// Stand-in for Flutter's EventSink.
package s3;

public interface g_2 {
    void c(Object event);
}
