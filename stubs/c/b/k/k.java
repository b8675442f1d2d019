package c.b.k;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

/**
 * Stand-in for AppCompat's activity delegate: the host d_4, its window f and that window's
 * callback g, the title k, the action bar i_3 and the menu inflater j_2.
 */
public class k {
    public Object d_4;
    public Window f;
    public Window.Callback g;
    public CharSequence k;
    public a i_3;
    public MenuInflater j_2;

    public k(Activity host) {
        d_4 = host;
        f = host.getWindow();
        g = f.getCallback();
        k = host.getTitle();
    }

    /**
     * Readies the decor view.
     */
    public void j() {
        f.getDecorView();
    }

    /**
     * Rebuilds the options menu, in the action bar when there is one.
     */
    public void b() {
        if (i_3 != null) {
            i_3.e();
        } else {
            ((Activity) d_4).invalidateOptionsMenu();
        }
    }
}
