/*
 * Exercises PlayerActivity against the local API server with five channels. It covers switching by
 * buttons and keys up to the ends of the list, picking from the list with the interstitial tried
 * on every fifth switch, and showing and hiding the list and controls. It also covers releasing
 * the player on back and the player listener. open builds the activity, and play also drains
 * background work so the stream is chosen before any assertion. playing() reports the shown title,
 * the media source class and its URI.
 */
package live.rangdhanu.tvapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.favorites.AdListener;

import com.roarzone.tvapp.R;

import d.e.b.a.d1.l;
import d.e.b.a.d1.m;
import d.e.b.a.q;
import d.e.b.a.t0;
import d.e.b.a.w;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    ActivityController<PlayerActivity> controller;
    PlayerActivity player;

    @ClassRule
    public static final ExternalResource api = Api.server();

    void play(String channelId) {
        open(channelId);
        Api.drain();
    }

    void open(String channelId) {
        // Channel ids are 1 to 5 by position, so channel_id picks the starting channel.
        controller = Robolectric.buildActivity(PlayerActivity.class, new Intent()
                .putParcelableArrayListExtra("channelsList", Api.channels("News One", "Sports Two", "Movie Box", "Music Live", "Old Channel"))
                .putExtra("channel_id", channelId)).setup();
        player = controller.get();
    }

    void press(int id) {
        player.findViewById(id).performClick();
        Api.drain();
    }

    void key(int keyCode) {
        // Calls onKeyUp directly with a made-up up event instead of dispatching it.
        player.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        Api.drain();
    }

    String playing() {
        return ((TextView) player.findViewById(R.id.vid_title)).getText() + ": "
                + player.mediaSource.getClass().getSimpleName() + " " + ((l) player.mediaSource).uri;
    }

    @Test
    public void switchingPlaysEachChannelsLinkByItsTypeBetweenTheEnds() throws Exception {
        play("1");
        t0 first = player.player;
        // For these links the source type follows the path: m3u8 gives HlsMediaSource, mpd
        // DashMediaSource, an ism Manifest SsMediaSource, and anything else w.
        assertEquals("News One: HlsMediaSource http://localhost:8765/live/news/index.m3u8", playing());
        // Going back from the first channel stays put and shows a toast.
        press(R.id.ch_prev);
        assertEquals("You are on the first channel", ShadowToast.getTextOfLatestToast());

        key(KeyEvent.KEYCODE_CHANNEL_UP);
        assertEquals("Sports Two: DashMediaSource http://localhost:8765/live/sports/manifest.mpd", playing());
        // The first player's state field must read 1 once a switch has replaced it.
        assertEquals(1, first.c.state);
        press(R.id.ch_next);
        assertEquals("Movie Box: SsMediaSource http://localhost:8765/live/movies/movie.ism/Manifest", playing());
        press(R.id.ch_next);
        assertEquals("Music Live: w http://localhost:8765/live/music/live.mp4", playing());
        press(R.id.ch_next);
        // The fifth channel is expected on the problem.mp4 URI rather than a link under its url.
        assertEquals("Old Channel: w http://localhost:8765/problem.mp4", playing());
        key(KeyEvent.KEYCODE_CHANNEL_UP);
        assertEquals("You are on the last channel", ShadowToast.getTextOfLatestToast());

        // Resetting proves that the next toast comes from this press and not from the key before
        // it.
        ShadowToast.reset();
        press(R.id.ch_next);
        assertEquals("You are on the last channel", ShadowToast.getTextOfLatestToast());
        key(KeyEvent.KEYCODE_CHANNEL_DOWN);
        // Going down and then back from the last channel, index 4, steps to 3 and then 2, which is
        // Movie Box.
        press(R.id.ch_prev);
        assertEquals("Movie Box: SsMediaSource http://localhost:8765/live/movies/movie.ism/Manifest", playing());
        ShadowToast.reset();
        play("2");
        key(KeyEvent.KEYCODE_CHANNEL_DOWN);
        key(KeyEvent.KEYCODE_CHANNEL_DOWN);
        assertEquals("You are on the first channel", ShadowToast.getTextOfLatestToast());

        // With the server stopped, even the first channel gets the problem.mp4 URI. The server is
        // restarted because the class rule's after() stops it again.
        Api.stop();
        play("1");
        assertEquals("News One: w http://localhost:8765/problem.mp4", playing());
        Api.start();
    }

    @Test
    public void aListPickPlaysThatChannelAndEveryFifthSwitchTriesAnAd() {
        play("1");
        int[] shown = {0};
        // Wraps AdListener to count a() calls while still reloading through super.
        player.interstitialAd.a(new AdListener(player) {
            @Override
            public void a() {
                shown[0]++;
                super.a();
            }
        });
        // Alternating positions 1 and 0 makes each pick a real switch, and i = 5 ends on position
        // 1, Sports Two. Across the five switches the ad shows exactly once.
        for (int i = 1; i <= 5; i++) {
            Api.item(player.channelsRecycler, i % 2).performClick();
            Api.drain();
        }
        assertEquals(1, shown[0]);
        assertTrue(player.interstitialAd.a());
        assertTrue(playing().startsWith("Sports Two: "));

        // With loaded false, five picks of position 2 add no show, and Movie Box plays.
        player.interstitialAd.loaded = false;
        for (int i = 1; i <= 5; i++) {
            Api.item(player.channelsRecycler, 2).performClick();
        }
        Api.drain();
        assertEquals(1, shown[0]);
        assertTrue(player.interstitialAd.a());
        assertTrue(playing().startsWith("Movie Box: "));
    }

    @Test
    public void theListAndTheControlsShowAndHide() {
        play("1");
        View list = player.channelsRecycler;
        press(R.id.ch_playlist);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The list hides after ten idle seconds. Focusing an item at nine seconds restarts that
        // count, so the list is still visible nine seconds later and INVISIBLE one second after
        // that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        View item = Api.item(player.channelsRecycler, 0);
        item.getOnFocusChangeListener().onFocusChange(item, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(View.VISIBLE, list.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, list.getVisibility());

        // The menu key toggles between VISIBLE and GONE, whereas the timeout leaves the list
        // INVISIBLE.
        key(KeyEvent.KEYCODE_MENU);
        assertEquals(View.VISIBLE, list.getVisibility());
        key(KeyEvent.KEYCODE_MENU);
        assertEquals(View.GONE, list.getVisibility());
        // Two presses of the playlist button bring the list back to GONE.
        press(R.id.ch_playlist);
        press(R.id.ch_playlist);
        assertEquals(View.GONE, list.getVisibility());

        View controls = player.controlsLayout;
        // Controls are GONE after five idle seconds, and tapping the player area shows them again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, controls.getVisibility());
        press(R.id.playerholder);
        assertEquals(View.VISIBLE, controls.getVisibility());
    }

    @Test
    public void backReleasesThePlayerAndLeaves() {
        play("1");
        // Back must release this player, null the field and finish the activity.
        t0 released = player.player;
        press(R.id.img_back);
        assertNull(player.player);
        assertEquals(1, released.c.state);
        assertTrue(player.isFinishing());

        play("1");
        player.onBackPressed();
        assertNull(player.player);
        assertTrue(player.isFinishing());

        List<Runnable> fetches = new ArrayList<>();
        // Background tasks are held back and run only after the activity is destroyed, and their
        // late results must not leave a new player behind.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        open("1");
        player.onBackPressed();
        controller.pause().stop().destroy();
        fetches.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(player.player);
    }

    @Test
    public void theListenerFollowsPlayWhenReadyAndPreparesAgainBehindTheLiveWindow() {
        play("1");
        // The activity's playWhenReady follows pause and resume through the listener.
        assertTrue(player.playWhenReady);
        controller.pause();
        assertFalse(player.player.c.playWhenReady);
        assertFalse(player.playWhenReady);
        controller.resume();
        assertTrue(player.playWhenReady);

        q listener = player.player.c.h.get(0).a;
        // A type-1 error and a bare IOException both leave the state at 3. Only an IOException
        // whose cause is an m prepares again, dropping the state to 2.
        listener.a(new w(1, new m()));
        listener.a(new w(0, new IOException()));
        assertEquals(3, player.player.c.state);
        listener.a(new w(0, new IOException(new m())));
        assertEquals(2, player.player.c.state);
    }
}
