/*
 * Reads every row of the Favorites table, sorted by favoriteName, on a background thread and hands
 * the list to MainActivity on the main thread. An empty result only shows a toast, leaving the
 * grid and button tags as they were; otherwise the grid gets a FavoritesAdapter, the favorites
 * button takes the accent color, and the tags become showingFav and showCh, the values
 * MainActivity's handlers test to know which list is on screen.
 */
package app.favorites;

import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.Toast;

import b.a.b.b.a;

import c.t.j;
import c.t.n.b_2;

import com.roarzone.tvapp.R;

import java.util.ArrayList;
import java.util.List;

import live.rangdhanu.tvapps.FavoritesDatabase;
import live.rangdhanu.tvapps.MainActivity;

public class LoadFavoritesTask extends AsyncTask<Void, Object, List<FavoriteEntity>> {
    public final MainActivity activity;

    public LoadFavoritesTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<FavoriteEntity> doInBackground(Void... voids) {
        // The query runs directly on the DAO implementation's database, so the cast throws if
        // favoriteDao returns any other implementation.
        FavoriteDaoImpl dao = (FavoriteDaoImpl) FavoritesDatabase.getInstance(activity.getApplicationContext()).favoriteDao();
        j query = j.a("SELECT * FROM `Favorites` ORDER BY `favoriteName` ASC", 0);
        dao.database.b();
        Cursor cursor = b_2.a(dao.database, query, false, null);
        List<FavoriteEntity> favoriteEntities;
        try {
            int idIndex = a.a(cursor, "id");
            int favoriteIdIndex = a.a(cursor, "favoriteId");
            int favoriteNameIndex = a.a(cursor, "favoriteName");
            int favoriteLogoIndex = a.a(cursor, "favoriteLogo");
            // Sized to the row count; each row becomes one FavoriteEntity from its id, favoriteId,
            // favoriteName and favoriteLogo columns, in name order.
            favoriteEntities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FavoriteEntity favorite = new FavoriteEntity();
                favorite.id = cursor.getInt(idIndex);
                favorite.favoriteId = cursor.getString(favoriteIdIndex);
                favorite.favoriteName = cursor.getString(favoriteNameIndex);
                favorite.favoriteLogo = cursor.getString(favoriteLogoIndex);
                favoriteEntities.add(favorite);
            }
        } finally {
            // Runs even when reading a row throws, so the cursor is closed and query.g is called
            // on every path.
            cursor.close();
            query.g();
        }
        return favoriteEntities;
    }

    @Override
    public void onPostExecute(List<FavoriteEntity> favoriteEntities) {
        // Set before the size check, so even an empty result replaces the previous list.
        activity.favoriteChannels = favoriteEntities;

        if (activity.favoriteChannels == null || activity.favoriteChannels.size() == 0) {
            Toast.makeText(activity, "No Favorite Channels.\nLong Press Channel to Add/Remove.", Toast.LENGTH_LONG).show();
        } else {
            FavoritesAdapter favAdapter = new FavoritesAdapter(activity, activity.favoriteChannels);
            activity.channelGrid.setAdapter(favAdapter);
            activity.favoritesButton.setBackgroundColor(c.h.f.a.a(activity.getApplicationContext(), R.color.colorAccent));
            activity.channelsButton.setBackgroundColor(c.h.f.a.a(activity.getApplicationContext(), R.color.colorPrimaryDark));

            activity.favoritesButton.setTag("showingFav");
            activity.channelsButton.setTag("showCh");
        }
    }
}
