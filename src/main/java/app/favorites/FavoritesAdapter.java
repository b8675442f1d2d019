/*
 * Shows saved FavoriteEntity rows in the same grid_item layout as the channel grid: name from
 * favoriteName, logo from the apiUrl string plus favoriteLogo, and the favorite icon set by a
 * FavoriteStatusLoader keyed on favoriteId. The list is held as given, so adapter positions match
 * the caller's list, which MainActivity relies on to map a clicked position back to a favoriteId.
 */
package app.favorites;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.roarzone.tvapp.R;

import java.util.List;

public class FavoritesAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<FavoriteEntity> favorites;

    public FavoritesAdapter(Context context, List<FavoriteEntity> favorites) {
        this.context = context;
        this.favorites = favorites;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item, viewGroup, false);
        return new FavoriteViewHolder(view);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FavoriteViewHolder holder = (FavoriteViewHolder) viewHolder;


        FavoriteEntity fav = favorites.get(i);

        // As in the channel grid, defaultchicon is passed to both b and a before the request is
        // bound to logoView.
        d.j.a.y favLogo = d.j.a.u.a().a(context.getString(R.string.apiUrl) + fav.favoriteLogo);
        favLogo.b(R.drawable.defaultchicon);
        favLogo.a(R.drawable.defaultchicon);

        favLogo.a(holder.logoView, null);

        holder.nameView.setText(fav.favoriteName);

        // Rows come from the Favorites table, so this lookup normally finds one; the icon updates
        // only once it returns.
        new FavoriteStatusLoader(this, holder).execute(fav.favoriteId);
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView logoView, favoriteView;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.channelName);
            logoView = itemView.findViewById(R.id.channelLogo);
            favoriteView = itemView.findViewById(R.id.favoriteStat);
        }
    }
}
