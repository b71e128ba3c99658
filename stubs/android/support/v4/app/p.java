// Stand-in: the support library's FragmentPagerAdapter under its shipped short name; hands on to the real one.
package android.support.v4.app;

public abstract class p extends FragmentPagerAdapter {
    public p(l manager) {
        super(manager.a);
    }

    public abstract g a(int position);

    public abstract CharSequence c(int position);

    public abstract int b();

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return c(position);
    }

    @Override
    public int getCount() {
        return b();
    }
}
