package c.b.k;

import android.app.Activity;

/**
 * Stand-in for AppCompat's activity base, over the framework Activity: its one delegate, and f,
 * whose a() does the default back, finishing the activity.
 */
public class h_2 extends Activity {
    public final b f = this::finish;
    public k delegate;

    public k h() {
        if (delegate == null) {
            delegate = new k(this);
        }
        return delegate;
    }
}
