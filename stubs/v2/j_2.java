// Stand-in for Firestore's gRPC call helper: the response headers worth logging.
package v2;

import java.util.Set;

public final class j_2 {
    public static final Set<String> d = Set.of("date", "x-google-backends", "x-google-netmon-label", "x-google-service",
            "x-google-gfe-request-trace");
}
