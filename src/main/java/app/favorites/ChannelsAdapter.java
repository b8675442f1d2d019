/*
 * Feeds a RecyclerView grid of Channel items built from grid_item, each with a name, a logo from
 * the apiUrl string plus the channel's logo path, and a favorite icon that a
 * GridFavoriteStatusLoader sets after looking up the channel id. channels is the list handed in,
 * not a copy, so filter also rewrites the caller's list; originalChannels is a snapshot that every
 * filter rebuilds from.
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

import java.util.ArrayList;

public class ChannelsAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Channel> channels, originalChannels;

    public ChannelsAdapter(Context context, ArrayList<Channel> channels) {
        this.context = context;
        this.channels = channels;

        // Copied before any filtering, so a later filter can restore every channel present at
        // construction; channels added to the caller's list afterwards are not in it.
        originalChannels = new ArrayList<>();
        originalChannels.addAll(channels);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item, viewGroup, false);
        return new ChannelViewHolder(view);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChannelViewHolder holder = (ChannelViewHolder) viewHolder;

        Channel ch = channels.get(i);

        // The logo path is appended to the apiUrl string, and defaultchicon is passed to both b
        // and a before the request is bound to logoView.
        d.j.a.y chLogo = d.j.a.u.a().a(context.getString(R.string.apiUrl) + ch.logo);
        chLogo.b(R.drawable.defaultchicon);
        chLogo.a(R.drawable.defaultchicon);

        chLogo.a(holder.logoView, null);
        holder.nameView.setText(ch.name);

        // The favorite icon changes only when this background lookup by ch.id returns, not during
        // the bind itself.
        new GridFavoriteStatusLoader(this, holder).execute(ch.id);
    }

    /**
     * Narrows channels to those whose name holds the text, in any case; an empty text brings all
     * of originalChannels back.
     */
    public void filter(String text) {
        channels.clear();
        for (Channel channel : originalChannels) {
            // Both sides are lowercased, so "news" matches "World News"; a null text throws
            // NullPointerException.
            if (channel.name.toLowerCase().contains(text.toLowerCase())) {
                channels.add(channel);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView logoView, favoriteView;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.channelName);
            logoView = itemView.findViewById(R.id.channelLogo);
            favoriteView = itemView.findViewById(R.id.favoriteStat);
        }
    }
}
