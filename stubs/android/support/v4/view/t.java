// Stand-in: the support library's ViewCompat under its shipped short name; hands on to the real one.
package android.support.v4.view;

import android.view.View;

public class t {
    public static boolean v(View view) {
        return ViewCompat.isLaidOut(view);
    }
}
