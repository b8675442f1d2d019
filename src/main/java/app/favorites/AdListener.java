/*
 * Hands the ad callback a() straight to PlayerActivity.loadAd, using the activity it was built
 * with for its whole life.
 */
package app.favorites;

import live.rangdhanu.tvapps.PlayerActivity;

/**
 * The player's interstitial listener: once an ad closes, the next one is loaded.
 */
public class AdListener extends d.e.b.b.a.b_2 {
    public final PlayerActivity activity;

    public AdListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadAd();
    }
}
