// Stand-in for gRPC's Metadata.Key.
package c4;

public final class h1_2 {
    public final String name;

    public h1_2(String name, Object marshaller) {
        // The name is kept exactly as given, whereas gRPC's Metadata.Key lowercases it and checks
        // its characters.
        this.name = name;
    }
}
