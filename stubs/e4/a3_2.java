// Stand-in for gRPC's load-balancer helper.
package e4;

public class a3_2 {
}
