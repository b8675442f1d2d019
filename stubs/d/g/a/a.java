package d.g.a;

import android.app.Activity;

/**
 * Stand-in for the update checker: the activity to ask in, the address of the file holding the
 * newest version code, and n, whether to say so when the app is up to date.
 */
public class a {
    public final Activity a;
    public final String b;
    public boolean n = true;

    public a(Activity activity, String url) {
        a = activity;
        b = url;
    }
}
