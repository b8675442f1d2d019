/*
 * Lists Channel items in list_item rows of name and logo, the logo loaded from the apiUrl string
 * plus the channel's logo path. Unlike the grid adapters it shows no favorite icon; instead each
 * row's focus change restarts the hide timer of the PlayerActivity that must be its context. The
 * list is kept as given and never filtered.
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

import live.rangdhanu.tvapps.PlayerActivity;

public class ListChannelsAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Channel> channels;

    public ListChannelsAdapter(Context context, ArrayList<Channel> channels) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item, viewGroup, false);
        return new ListChannelViewHolder(view);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ListChannelViewHolder holder = (ListChannelViewHolder) viewHolder;

        Channel ch = channels.get(i);

        d.j.a.y chLogo = d.j.a.u.a().a(context.getString(R.string.apiUrl) + ch.logo);
        chLogo.b(R.drawable.defaultchicon);
        chLogo.a(R.drawable.defaultchicon);

        chLogo.a(holder.logoView, null);
        holder.nameView.setText(ch.name);

        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            // The cast throws ClassCastException if the adapter was built with any context other
            // than a PlayerActivity.
            PlayerActivity player = (PlayerActivity) this.context;
            // The listener runs on both gaining and losing focus, since hasFocus is not checked;
            // removing the pending runnable before posting keeps only the newly posted hide, so
            // moving through rows keeps pushing the hide back.
            player.channelsRecycler.removeCallbacks(player.hideChannelsRunnable);
            // restart the 10 second hide timer
            player.channelsRecycler.postDelayed(player.hideChannelsRunnable, 10000);
        });
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public static class ListChannelViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView logoView;

        public ListChannelViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.channelName);
            logoView = itemView.findViewById(R.id.channelLogo);
        }
    }
}
