/*
 * Takes the channel list from the launching intent, shows it in a three-column grid, and lets the
 * user switch to saved favorites, search by name, open a channel in PlayerActivity and toggle
 * favorites by long press. The buttons' tags hold the screen state: favoritesButton tagged
 * showingFav means the grid holds favoriteChannels, and each grid handler reads that tag to decide
 * which list a position indexes. Channel clicks may be deferred to the interstitial listener set
 * at the end of onCreate, and favorite changes run in FavoriteToggleTask off the main thread.
 */
package live.rangdhanu.tvapps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.k.h_2;
import c.b.k.k;
import c.b.k.u;
import c.t.l;
import c.v.a.f.f_2;

import com.google.android.gms.ads.AdView;
import com.ornach.nobobutton.NoboButton;
import com.roarzone.tvapp.R;

import d.e.b.b.a.d_2;

import app.favorites.Channel;
import app.favorites.ChannelsAdapter;
import app.favorites.FavoriteDaoImpl;
import app.favorites.FavoriteEntity;
import app.favorites.LoadFavoritesTask;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends h_2 {

    /**
     * Kept as a field because the interstitial listener may start it after the click handler has
     * returned.
     */
    public Intent playIntent;
    public RecyclerView channelGrid;
    public ChannelsAdapter channelsAdapter;
    public ImageView favoriteIcon;
    public List<FavoriteEntity> favoriteChannels = new ArrayList<>();
    /**
     * The list exactly as received; it is passed on unchanged to PlayerActivity.
     */
    public ArrayList<Channel> receivedChannels = new ArrayList<>();
    public NoboButton channelsButton, favoritesButton;
    /**
     * The channel grid's own list, which search filters in place; grid positions index it while
     * channels are shown.
     */
    public ArrayList<Channel> channelList = new ArrayList<Channel>();
    public d.e.b.b.a.h_2 interstitialAd;

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Requires extras holding a channelsList parcelable list; without extras or that key, this
        // line or addAll throws NullPointerException.
        receivedChannels = getIntent().getExtras().getParcelableArrayList("channelsList");
        // Copying keeps receivedChannels whole, since channelList becomes the adapter's list that
        // search rewrites.
        channelList.addAll(receivedChannels);

        setContentView(R.layout.activity_main);
        Toolbar myToolbar = findViewById(R.id.my_toolbar);

        // install the toolbar as the support action bar
        k delegate = h();
        // The toolbar is installed only when the delegate's host is an Activity; a null toolbar
        // clears the toolbar action bar and gives the window the delegate's own callback back.
        if (delegate.d_4 instanceof Activity) {
            delegate.j();
            c.b.k.a actionBar = delegate.i_3;
            if (actionBar instanceof u) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.j_2 = null;
            if (actionBar != null) {
                actionBar.f();
            }
            Window window;
            Window.Callback callback;
            if (myToolbar != null) {
                Object host = delegate.d_4;
                c.b.k.r toolbarActionBar = new c.b.k.r(myToolbar,
                        host instanceof Activity ? ((Activity) host).getTitle() : delegate.k, delegate.g);
                delegate.i_3 = toolbarActionBar;
                window = delegate.f;
                callback = toolbarActionBar.c_4;
            } else {
                delegate.i_3 = null;
                window = delegate.f;
                callback = delegate.g;
            }
            window.setCallback(callback);
            delegate.b();
        }


        // Targets update.txt under the same apiUrl base the adapters prefix to logo paths, with n
        // set to false before b_2 runs it.
        d.g.a.a mUpdateFileRequest = new d.g.a.a(MainActivity.this, getString(R.string.apiUrl) + "update.txt");
        mUpdateFileRequest.n = false;
        new d.g.a.b_2(mUpdateFileRequest).execute();

        interstitialAd = new d.e.b.b.a.h_2(this);
        interstitialAd.a(getString(R.string.admob_pop_ads));
        interstitialAd.a(new d_2.a().a());

        AdView mAdView = findViewById(R.id.adView);
        d_2 adRequest = new d_2.a().a();
        mAdView.a(adRequest);

        channelsButton = findViewById(R.id.channelsBtn);
        favoritesButton = findViewById(R.id.favoritesBtn);

        // Acts only while tagged showCh, so clicking while channels already show does nothing;
        // otherwise it rebuilds ChannelsAdapter from channelList and swaps both colors and both
        // tags.
        channelsButton.setOnClickListener(v -> {
            if (channelsButton.getTag().toString().equals("showCh")) {
                channelsAdapter = new ChannelsAdapter(MainActivity.this, channelList);
                channelGrid.setAdapter(channelsAdapter);

                channelsButton.setBackgroundColor(c.h.f.a.a(getApplicationContext(), R.color.colorAccent));
                favoritesButton.setBackgroundColor(c.h.f.a.a(getApplicationContext(), R.color.colorPrimaryDark));

                channelsButton.setTag("showingCh");
                favoritesButton.setTag("showFav");
            }
        });

        favoritesButton.setOnClickListener(v -> {
            // Ignored while tagged showingFav; LoadFavoritesTask does the switch, and only when at
            // least one favorite exists.
            if (favoritesButton.getTag().toString().equals("showFav")) {
                new LoadFavoritesTask(MainActivity.this).execute();
            }
        });

        channelGrid = findViewById(R.id.gridView);
        channelGrid.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
        channelGrid.setItemAnimator(new c.s.d.k());
        channelsAdapter = new ChannelsAdapter(MainActivity.this, channelList);
        channelGrid.setAdapter(channelsAdapter);


        d.c.a.b_2.a(channelGrid).b = (recyclerView, position, v) -> {
            // Both branches build the same PlayerActivity intent, so the UI mode check does not
            // change where a click leads.
            playIntent = (((UiModeManager) MainActivity.this.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) ?
                    new Intent(MainActivity.this, PlayerActivity.class) :
                    new Intent(MainActivity.this, PlayerActivity.class);

            playIntent.putParcelableArrayListExtra("channelsList", receivedChannels);
            // With favorites shown, position 2 yields favoriteChannels.get(2).favoriteId;
            // otherwise channelList.get(2).id, taken from the possibly filtered channel list.
            playIntent.putExtra("channel_id", favoritesButton.getTag().toString().equals("showingFav") ? favoriteChannels.get(position).favoriteId : channelList.get(position).id);

            // When interstitialAd.a() is true, b() is called and the player starts later from the
            // listener set at the end of onCreate; otherwise it starts at once.
            if (interstitialAd.a()) interstitialAd.b();
            else startActivity(playIntent);
        };

        // A long press toggles the favorite. favoriteIcon keeps the last long-pressed view, and
        // each toggle keeps the view it was started for and updates it when it finishes.
        d.c.a.b_2.a(channelGrid).c = (recyclerView, position, v) -> {
            // Set before the task is built, since FavoriteToggleTask copies favoriteIcon into its
            // own field at construction.
            favoriteIcon = v.findViewById(R.id.favoriteStat);

            if (favoritesButton.getTag().toString().equals("showingFav")) {
                // find the favorite's position in the full channel list
                String favoriteId = favoriteChannels.get(position).favoriteId;
                // With favorites showing, position becomes the matching channelList index; if no
                // channel has that id, nothing is toggled.
                position = -1;
                for (int index = 0; index < channelList.size(); index++) {
                    if (channelList.get(index).id.equals(favoriteId)) {
                        position = index;
                        break;
                    }
                }
                if (position == -1) {
                    return true;
                }
            }

            // The null argument is ignored; by this point position indexes channelList on both
            // paths.
            new FavoriteToggleTask(null).execute(position);
            return true;
        };

        // Each time this fires it sends a new interstitial request, then starts the playIntent
        // stored by the most recent click.
        interstitialAd.a(new d.e.b.b.a.b_2() {
            @Override
            public void a() {
                interstitialAd.a(new d_2.a().a());
                startActivity(playIntent);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        // Assumes the search item's action view is an androidx SearchView; each text change
        // refilters channelsAdapter, and clearing the text restores its full list.
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                channelsAdapter.filter(newText);
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent;
        switch (item.getItemId()) {
            case R.id.privacy:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url)));
                break;
            case R.id.website:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.website_url)));
                break;
            case R.id.terms:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_url)));
                break;
            case R.id.facebook:
                // The facebook_page_id URI is tried first; if starting it throws, such as when no
                // app handles it, facebook_url opens instead, and the case returns without
                // reaching the shared startActivity.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.facebook_page_id))));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.facebook_url))));
                }
                return true;
            case R.id.moreapps:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        startActivity(intent);
        return true;

    }

    /**
     * Adds the channel at a channelList index to Favorites, or removes it when a row with its id
     * already exists, inside a database transaction off the main thread; the favorite field then
     * tells onPostExecute which of the two happened.
     */
    @SuppressLint("StaticFieldLeak")
    public class FavoriteToggleTask extends AsyncTask<Integer, Object, Integer> {

        /**
         * Set only in the remove branch; the add branch declares a local of the same name, so
         * after an add this stays null.
         */
        public FavoriteEntity favorite = null;
        public ImageView icon = favoriteIcon;

        // the argument is not used
        public FavoriteToggleTask(LoadFavoritesTask task) {
        }

        @Override
        public Integer doInBackground(Integer... integers) {

            FavoritesDatabase favDb = FavoritesDatabase.getInstance(getApplicationContext());

            // A non-null result means the channel is already saved; the lookup is repeated on the
            // next line to keep the row.
            if (favDb.favoriteDao().getFavoriteById(channelList.get(integers[0]).id) != null) {
                // Remove from favorites
                favorite = favDb.favoriteDao().getFavoriteById(channelList.get(integers[0]).id);
                FavoriteDaoImpl dao = (FavoriteDaoImpl) favDb.favoriteDao();
                dao.database.b();
                c.t.h_2 database = dao.database;
                database.a();
                c.v.a.b_2 writableDb = database.c_4.a();
                database.d_4.b(writableDb);
                ((c.v.a.f.a) writableDb).b.beginTransaction();
                try {
                    l deleteStatement = dao.deleteStatement;
                    f_2 statement = deleteStatement.a();
                    try {
                        // Binds the row's own id, not the channel id, as the delete's only
                        // argument.
                        statement.b.bindLong(1, favorite.id);
                        statement.c.executeUpdateDelete();
                    } catch (Throwable e) {
                        deleteStatement.a(statement);
                        throw e;
                    }
                    if (statement == deleteStatement.c) {
                        deleteStatement.a.set(false);
                    }
                    ((c.v.a.f.a) dao.database.c_4.a()).b.setTransactionSuccessful();
                } finally {
                    dao.database.c();
                }
            } else {

                // Add to favorites
                FavoriteEntity favorite = new FavoriteEntity();
                favorite.favoriteId = channelList.get(integers[0]).id;
                favorite.favoriteName = channelList.get(integers[0]).name;
                favorite.favoriteLogo = channelList.get(integers[0]).logo;
                FavoriteDaoImpl dao = (FavoriteDaoImpl) favDb.favoriteDao();
                dao.database.b();
                c.t.h_2 database = dao.database;
                database.a();
                c.v.a.b_2 writableDb = database.c_4.a();
                database.d_4.b(writableDb);
                ((c.v.a.f.a) writableDb).b.beginTransaction();
                try {
                    c.t.c_2 insertionAdapter = dao.insertionAdapter;
                    f_2 statement = insertionAdapter.a();
                    try {
                        insertionAdapter.a(statement, favorite);
                        statement.c.executeInsert();
                    } catch (Throwable e) {
                        insertionAdapter.a(statement);
                        throw e;
                    }
                    if (statement == insertionAdapter.c) {
                        insertionAdapter.a.set(false);
                    }
                    ((c.v.a.f.a) dao.database.c_4.a()).b.setTransactionSuccessful();
                } finally {
                    dao.database.c();
                }
            }


            // The position is returned, but onPostExecute does not read it.
            return integers[0];
        }

        @Override
        public void onPostExecute(Integer integer) {
            // Null means the add branch ran: the icon captured at construction gets favoriteicon,
            // or notfavicon after a remove.
            if (this.favorite == null) {
                icon.setImageResource(R.drawable.favoriteicon);
                Toast.makeText(MainActivity.this, "Added to Favorite", Toast.LENGTH_SHORT).show();
            } else {
                icon.setImageResource(R.drawable.notfavicon);
                Toast.makeText(MainActivity.this, "Removed from Favorite", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
