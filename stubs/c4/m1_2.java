// Stand-in for gRPC's Metadata: header names and values.
package c4;

import java.nio.charset.StandardCharsets;

public final class m1_2 {
    public static final Object d = new Object();
    public final int b;
    private final String[] namesAndValues;

    public m1_2(String... namesAndValues) {
        this.namesAndValues = namesAndValues;
        b = namesAndValues.length / 2;
    }

    public byte[] e(int index) {
        return namesAndValues[2 * index].getBytes(StandardCharsets.US_ASCII);
    }

    public Object c(h1_2 key) {
        // The first matching entry wins here, whereas gRPC's Metadata.get returns the last one
        // added under that key.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (namesAndValues[i].equals(key.name)) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }
}
