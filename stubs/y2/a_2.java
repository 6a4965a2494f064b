// Stand-in for Firebase's Deferred.DeferredHandler.
package y2;

public interface a_2 {
    void b(c_2 provider);
}
