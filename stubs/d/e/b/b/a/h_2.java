package d.e.b.b.a;

import android.content.Context;

/**
 * Stand-in for the ad network's interstitial; no ad network is reached. A request loads a blank
 * ad at once; showing it closes it at once and tells the listener's a().
 */
public class h_2 {
    public boolean loaded;
    public b_2 listener;

    public h_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(d_2 request) {
        loaded = true;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
        if (listener != null) {
            listener.a();
        }
    }
}
