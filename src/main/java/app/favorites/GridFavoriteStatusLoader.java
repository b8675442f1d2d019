/*
 * Does for ChannelsAdapter what FavoriteStatusLoader does for FavoritesAdapter: reads the favorite
 * row for one channel id in the background, then sets the holder's favoriteView to favoriteicon
 * when a row exists or notfavicon when the result is null.
 */
package app.favorites;

import android.os.AsyncTask;

import com.roarzone.tvapp.R;

import live.rangdhanu.tvapps.FavoritesDatabase;

public class GridFavoriteStatusLoader extends AsyncTask<String, Object, FavoriteEntity> {
    public final ChannelsAdapter adapter;
    public final ChannelsAdapter.ChannelViewHolder holder;

    public GridFavoriteStatusLoader(ChannelsAdapter adapter, ChannelsAdapter.ChannelViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public FavoriteEntity doInBackground(String... ids) {
        // Only ids[0] is used; the adapter's context supplies the database.
        return FavoritesDatabase.getInstance(adapter.context).favoriteDao().getFavoriteById(ids[0]);
    }

    @Override
    public void onPostExecute(FavoriteEntity favoriteEntity) {
        if (favoriteEntity != null) {
            System.out.println(favoriteEntity);
            holder.favoriteView.setImageResource(R.drawable.favoriteicon);
        } else {
            holder.favoriteView.setImageResource(R.drawable.notfavicon);

        }
    }
}
