// Stand-in for a transition listener under its shipped short name.
package android.support.d;

public interface n {
    // The transition ended.
    void a(m transition);
}
