package d.e.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the media player: a plain player, nothing is decoded here. It keeps
 * play-when-ready and the state, and tells its listeners in c.h of each change; a prepared
 * source turns ready on its looper.
 */
public class t0 {
    public final a0 c = new a0();
    public final Handler handler;

    public t0(Context context, v renderersFactory, d.e.b.a.f1.d_2 trackSelector, t loadControl, Object drmSessionManager,
              d.e.b.a.h1.e_2 bandwidthMeter, d.e.b.a.v0.a.a_2 analyticsCollector, Looper looper) {
        handler = new Handler(looper);
    }

    /**
     * Sets play-when-ready.
     */
    public void a(boolean playWhenReady) {
        g();
        c.a(playWhenReady, c.state);
    }

    /**
     * Prepares the source: buffering now, ready once the looper comes round.
     */
    public void a(d.e.b.a.d1.t source, boolean resetPosition, boolean resetState) {
        g();
        c.a(c.playWhenReady, a0.STATE_BUFFERING);
        // In this stub the player turns ready on the next looper turn, with no loading and no
        // failure; the player's state follows actual buffering and may end in an error instead.
        handler.post(() -> c.a(c.playWhenReady, a0.STATE_READY));
    }

    /**
     * Releases the player: idle, and no listener is told of anything more.
     */
    public void e() {
        handler.removeCallbacksAndMessages(null);
        c.a(false, a0.STATE_IDLE);
        c.h.clear();
    }

    /**
     * Checks that the player is used on its own looper's thread.
     */
    public void g() {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }
}
