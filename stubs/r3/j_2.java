// Stand-in for Flutter's MethodChannel.Result.
package r3;

public interface j_2 {
    void success(Object result);

    void notImplemented();
}
