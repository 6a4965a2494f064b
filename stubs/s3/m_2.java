// Stand-in for Flutter's MethodCallHandler.
package s3;

public interface m_2 {
    void onMethodCall(l_2 call, r3.j_2 result);
}
