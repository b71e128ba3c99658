// Stand-in: the support library's Fragment under its shipped short name; hands on to the real one.
package android.support.v4.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class g extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public final View s() {
        return getView();
    }

    public final Resources m() {
        return getResources();
    }

    @Override
    public void onResume() {
        t();
    }

    public void t() {
        super.onResume();
    }
}
