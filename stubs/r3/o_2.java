// Stand-in for a Flutter plugin type.
package r3;

public interface o_2 {
}
