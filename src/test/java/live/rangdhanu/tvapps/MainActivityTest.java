/*
 * Checks MainActivity against the local API server: its channel grid, the favorites tab, search,
 * menu links, starting the player through the interstitial, and the update prompt. Each test opens
 * the activity with the four channels of Api.NAMES and drains pending background tasks before
 * asserting. store writes favorite rows directly through the database. After each test the
 * database is closed and the singleton cleared, so the next getInstance builds a new one.
 */
package live.rangdhanu.tvapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.favorites.ChannelsAdapter;
import app.favorites.FavoritesAdapter;

import com.roarzone.tvapp.R;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @ClassRule
    public static final ExternalResource api = Api.server();

    @After
    public void closeDatabase() {
        // Drains first, so no background favorite task is still using the database when it closes.
        Api.drain();
        FavoritesDatabase.getInstance(RuntimeEnvironment.getApplication()).c_4.close();
        // Clearing the static field forces getInstance to open a new database for the next test.
        FavoritesDatabase.instance = null;
    }

    static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putParcelableArrayListExtra("channelsList", Api.channels(Api.NAMES))).setup().get();
        Api.drain();
        return main;
    }

    /**
     * Inserts with plain SQL on the open database, bypassing insertionAdapter. favoriteId is the
     * channel id and the logo is left empty.
     */
    static void store(String id, String name) {
        ((c.v.a.f.a) FavoritesDatabase.getInstance(RuntimeEnvironment.getApplication()).c_4.a()).b.execSQL(
                "INSERT INTO Favorites (favoriteId, favoriteName, favoriteLogo) VALUES (?, ?, ?)", new Object[]{id, name, ""});
    }

    /**
     * Returns the drawable resource the favorite mark was created from, which tells favoriteicon
     * from notfavicon.
     */
    static int mark(MainActivity main, int position) {
        ImageView mark = Api.item(main.channelGrid, position).findViewById(R.id.favoriteStat);
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    static Menu menu(MainActivity main) {
        return ((Toolbar) main.findViewById(R.id.my_toolbar)).getMenu();
    }

    @Test
    public void gridShowsEachChannelWithItsFavoriteMark() {
        store("2", "Sports Two");
        MainActivity main = open();
        assertEquals("News One, Sports Two, Movie Box, Music Live", Api.names(main.channelGrid));
        // The four channels fill two grid rows.
        assertEquals(2, main.channelGrid.rows.getChildCount());
        assertEquals(R.drawable.notfavicon, mark(main, 0));
        assertEquals(R.drawable.favoriteicon, mark(main, 1));
    }

    @Test
    public void longPressAddsAFavoriteThatStaysUntilPressedAgain() {
        MainActivity main = open();
        // Position 2 is Movie Box, channel id 3. The toggle works in the background, hence the
        // drain before checking the toast.
        Api.item(main.channelGrid, 2).performLongClick();
        Api.drain();
        assertEquals("Added to Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.favoriteicon, mark(main, 2));

        // A fresh activity reads the stored favorite back, which proves the toggle was saved and
        // not only drawn.
        MainActivity again = open();
        assertEquals(R.drawable.favoriteicon, mark(again, 2));
        Api.item(again.channelGrid, 2).performLongClick();
        Api.drain();
        assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.notfavicon, mark(again, 2));
        // A third open shows that the removal was saved too.
        assertEquals(R.drawable.notfavicon, mark(open(), 2));
    }

    @Test
    public void favoritesTabShowsFavoritesByNameUntilChannelsIsPressed() {
        store("2", "Sports Two");
        store("3", "Movie Box");
        MainActivity main = open();
        // Switching to favorites loads them in the background, so a drain comes before the checks.
        main.favoritesButton.performClick();
        Api.drain();
        assertTrue(main.channelGrid.adapter instanceof FavoritesAdapter);
        // Favorites are listed by name, so Movie Box comes before Sports Two even though it was
        // stored second.
        assertEquals("Movie Box, Sports Two", Api.names(main.channelGrid));
        // Tags record each button's state: favorites showing, channels offered.
        assertEquals("showingFav showCh", main.favoritesButton.getTag() + " " + main.channelsButton.getTag());
        assertEquals(main.getColor(R.color.colorAccent), ((ColorDrawable) main.favoritesButton.getBackground()).getColor());

        Api.item(main.channelGrid, 0).performClick();
        // Position 0 of the favorites list is Movie Box, so the player is started with channel id
        // 3.
        assertEquals("3", shadowOf(main).getNextStartedActivity().getStringExtra("channel_id"));
        Api.item(main.channelGrid, 0).performLongClick();
        Api.drain();
        assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());
        // After removal the item is still listed, now with the not-favorite mark.
        assertEquals(R.drawable.notfavicon, mark(main, 0));

        // The channels tab is asserted without a drain, so the switch must happen at once.
        main.channelsButton.performClick();
        assertTrue(main.channelGrid.adapter instanceof ChannelsAdapter);
        assertEquals("showingCh showFav", main.channelsButton.getTag() + " " + main.favoritesButton.getTag());
        assertEquals(main.getColor(R.color.colorAccent), ((ColorDrawable) main.channelsButton.getBackground()).getColor());
    }

    @Test
    public void longPressOnAFavoriteWhoseChannelIsGoneTogglesNothing() {
        // Id 9 matches none of the four channels.
        store("9", "Gone Channel");
        MainActivity main = open();
        main.favoritesButton.performClick();
        Api.drain();
        // Running tasks inline means any toast would exist before the assertion. None does, so
        // nothing was toggled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Api.item(main.channelGrid, 0).performLongClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoFavoritesOnlyAHintShows() {
        // With an empty table the tab does not switch: a hint toast shows and the grid keeps the
        // channels adapter.
        MainActivity main = open();
        main.favoritesButton.performClick();
        Api.drain();
        assertEquals("No Favorite Channels.\nLong Press Channel to Add/Remove.", ShadowToast.getTextOfLatestToast());
        assertTrue(main.channelGrid.adapter instanceof ChannelsAdapter);
        assertEquals("showFav", main.favoritesButton.getTag());
    }

    @Test
    public void theDatabaseRefusesTheMainThread() {
        // Querying from the test's main thread must throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> FavoritesDatabase.getInstance(RuntimeEnvironment.getApplication())
                .favoriteDao().getFavoriteById("1"));
    }

    @Test
    public void menuItemsOpenTheirPagesAndFacebookFallsBackToTheWeb() {
        MainActivity main = open();
        int[] items = {R.id.privacy, R.id.website, R.id.terms, R.id.moreapps};
        // Expected pages follow the menu order, and the last one is a fixed link rather than a
        // string resource.
        String[] pages = {main.getString(R.string.privacy_url), main.getString(R.string.website_url),
                main.getString(R.string.terms_url), "https://play.google.com/store/apps/developer?id=Example+Developer"};
        for (int i = 0; i < items.length; i++) {
            menu(main).performIdentifierAction(items[i], 0);
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW + " " + pages[i], page.getAction() + " " + page.getDataString());
        }

        // A resolve entry for the web URI plus checkActivities makes unresolvable intents fail, so
        // the facebook item must land on the web link.
        Uri web = Uri.parse(main.getString(R.string.facebook_url));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu(main).performIdentifierAction(R.id.facebook, 0);
        assertEquals(web, shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void searchNarrowsTheGridAndATapOpensTheShownChannel() {
        MainActivity main = open();
        SearchView search = (SearchView) menu(main).findItem(R.id.search).getActionView();
        // Matching ignores case: "mo" matches only Movie Box.
        search.setQuery("mo", false);
        assertEquals("Movie Box", Api.names(main.channelGrid));

        // Position 0 of the filtered grid is Movie Box, id 3, while the intent still carries all
        // four channels.
        Api.item(main.channelGrid, 0).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals("3", play.getStringExtra("channel_id"));
        assertEquals(4, play.getParcelableArrayListExtra("channelsList").size());

        // An empty query brings back the full list in its original order.
        search.setQuery("", false);
        assertEquals("News One, Sports Two, Movie Box, Music Live", Api.names(main.channelGrid));
    }

    @Test
    public void aTapStartsThePlayerThroughALoadedInterstitialOrAtOnce() {
        MainActivity main = open();
        // With a() true the tap goes through the interstitial, and a() is still true afterwards.
        assertTrue(main.interstitialAd.a());
        Api.item(main.channelGrid, 1).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("2", play.getStringExtra("channel_id"));
        assertTrue(main.interstitialAd.a());

        // With loaded set to false, the tap starts the player at once with id 4, and a() stays
        // false.
        main.interstitialAd.loaded = false;
        Api.item(main.channelGrid, 3).performClick();
        assertEquals("4", shadowOf(main).getNextStartedActivity().getStringExtra("channel_id"));
        assertFalse(main.interstitialAd.a());
    }

    @Test
    public void anUpdateIsOfferedOnlyForANewerVersion() {
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        String name = RuntimeEnvironment.getApplication().getPackageName();
        // Setting the installed versionCode to 0 makes the offered version newer, so only this
        // second open shows the dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(name).versionCode = 0;
        open();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
