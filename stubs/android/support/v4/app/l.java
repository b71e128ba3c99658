// Stand-in: the support library's FragmentManager under its shipped short name; carries the real one.
package android.support.v4.app;

public class l {
    final FragmentManager a;

    public l(FragmentManager manager) {
        a = manager;
    }
}
