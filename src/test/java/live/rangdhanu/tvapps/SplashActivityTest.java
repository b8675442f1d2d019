/*
 * Checks SplashActivity's start-up. With the server up, it parses the channel list, opens
 * MainActivity with every channel and finishes. Without a network, or when the request fails, it
 * hides the loading indicator and shows retry. An entry missing a key stops the whole list from
 * opening. Retry fetches again and goes on once the server answers.
 */
package live.rangdhanu.tvapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import app.favorites.Channel;

import org.json.JSONArray;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @ClassRule
    public static final ExternalResource api = Api.server();

    @Test
    public void opensTheGridWithEveryChannel() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the main looper until the fetched list starts MainActivity.
        Intent grid = Api.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), grid.getComponent().getClassName());
        ArrayList<Channel> channels = grid.getParcelableArrayListExtra("channelsList");
        StringBuilder seen = new StringBuilder();
        for (Channel channel : channels) {
            seen.append(channel.id).append(' ').append(channel.name).append(' ').append(channel.logo).append(' ').append(channel.url).append('\n');
        }
        // Order and all four fields come straight from the server's entries, and logo paths stay
        // relative.
        assertEquals("1 News One logos/news.png http://localhost:8765/live/\n"
                + "2 Sports Two logos/sports.png http://localhost:8765/live/\n"
                + "3 Movie Box logos/movies.png http://localhost:8765/live/\n"
                + "4 Music Live logos/music.png http://localhost:8765/live/\n", seen.toString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutANetworkItOffersRetry() {
        // With no active network, retry is offered at once, asserted without any waiting.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("No Internet Connection! Connect & Retry", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, splash.avLoadingIndicatorView.getVisibility());
        assertEquals(View.VISIBLE, splash.retryButton.getVisibility());
    }

    @Test
    public void anEntryMissingAKeyOffersRetryInsteadOfTheGrid() throws Exception {
        // The network is removed so setup starts no fetch alongside the direct parse calls below.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String entry = "{\"ch_id\": \"1\", \"ch_name\": \"News One\", \"img_url\": \"\", \"ch_url\": \"\"}";
        // The second entry lacks ch_name, img_url and ch_url, so nothing opens and the activity
        // keeps running.
        splash.parseChannelsAndOpen(new JSONArray("[" + entry + ", {\"ch_id\": \"2\"}]"));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A list holding only the complete entry opens the grid with one channel, and its empty
        // strings are accepted.
        splash.parseChannelsAndOpen(new JSONArray("[" + entry + "]"));
        assertEquals(1, Api.nextStarted(splash).getParcelableArrayListExtra("channelsList").size());
    }

    @Test
    public void aFailedRequestOffersRetryWhichFetchesAgain() throws Exception {
        // Stopping the server makes the first request fail, and retry appears only once that
        // failure is delivered.
        Api.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Api.await(() -> splash.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.avLoadingIndicatorView.getVisibility());

        // Restarted before the click, so the second fetch succeeds and carries all four channels.
        Api.start();
        splash.retryButton.performClick();
        // The click swaps retry for the loading indicator straight away.
        assertEquals(View.GONE, splash.retryButton.getVisibility());
        assertEquals(View.VISIBLE, splash.avLoadingIndicatorView.getVisibility());
        assertEquals(4, Api.nextStarted(splash).getParcelableArrayListExtra("channelsList").size());
    }
}
