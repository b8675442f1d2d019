/*
 * Copies playWhenReady from every player state callback into the activity. On an error, only a
 * behind-live-window error makes it prepare the activity's current media source again on its
 * player.
 */
package app.favorites;

import d.e.b.a.q;
import d.e.b.a.w;

import live.rangdhanu.tvapps.PlayerActivity;

/**
 * Listens to each player: keeps activity.playWhenReady in step with it, and prepares the media
 * source again when the player fell behind the live window.
 */
public class PlayerListener implements q {
    public final PlayerActivity activity;

    public PlayerListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        activity.playWhenReady = playWhenReady;
    }

    @Override
    public void a(w error) {
        if (PlayerActivity.isBehindLiveWindowError(error)) {
            // Both flags are passed as true, and any other error is ignored here.
            activity.player.a(activity.mediaSource, true, true);
        }
    }
}
