package d.e.b.a;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the player's inner state: play-when-ready, the state, and the holders h of its
 * listeners.
 */
public class a0 {
    public static final int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3;
    public final CopyOnWriteArrayList<o.a> h = new CopyOnWriteArrayList<>();
    public boolean playWhenReady;
    public int state = STATE_IDLE;

    public void a(boolean playWhenReady, int state) {
        this.playWhenReady = playWhenReady;
        this.state = state;
        for (o.a holder : h) {
            holder.a.a(playWhenReady, state);
        }
    }
}
