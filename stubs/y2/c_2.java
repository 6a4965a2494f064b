// Stand-in for Firebase's Provider.
package y2;

public interface c_2 {
    Object get();
}
