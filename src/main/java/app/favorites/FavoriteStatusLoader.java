/*
 * Looks up one favorite row by id off the main thread, then on the main thread shows favoriteicon
 * on the holder's favoriteView when a row exists and notfavicon when the lookup returns null;
 * FavoritesAdapter starts one per bound item.
 */
package app.favorites;

import android.os.AsyncTask;

import com.roarzone.tvapp.R;

import live.rangdhanu.tvapps.FavoritesDatabase;

public class FavoriteStatusLoader extends AsyncTask<String, Object, FavoriteEntity> {
    public final FavoritesAdapter adapter;
    public final FavoritesAdapter.FavoriteViewHolder holder;

    public FavoriteStatusLoader(FavoritesAdapter adapter, FavoritesAdapter.FavoriteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public FavoriteEntity doInBackground(String... ids) {
        // Only the first id is read, and the adapter's context supplies the database instance.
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
