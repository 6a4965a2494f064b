// Stand-in for Flutter's MethodCall.
package s3;

public final class l_2 {
    public final String method;
    public final Object arguments;

    public l_2(String method, int variant, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
