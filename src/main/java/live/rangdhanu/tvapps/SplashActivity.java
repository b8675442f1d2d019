/*
 * Checks for an active network, requests the channel list as a JSON array from the API, turns each
 * entry into a Channel, and hands the list to MainActivity before closing itself. Each failure (no
 * network, a request error or a malformed entry) hides the loading indicator and shows the retry
 * button. Clicking retry hides the button, shows the indicator and runs the fetch again.
 */
package live.rangdhanu.tvapps;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import c.b.k.h_2;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonArrayRequest;
import com.ornach.nobobutton.NoboButton;
import com.roarzone.tvapp.R;
import com.wang.avi.AVLoadingIndicatorView;

import d.b.b.j;
import d.b.b.p;

import app.favorites.Channel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends h_2 {
    /**
     * Filled by parseChannelsAndOpen and cleared when parsing fails, so a retry starts from an
     * empty list instead of appending to half-read entries.
     */
    public ArrayList<Channel> channels = new ArrayList<>();
    public AVLoadingIndicatorView avLoadingIndicatorView;
    public NoboButton retryButton;

    /**
     * Each entry needs the string keys ch_id, ch_name, img_url and ch_url; a missing key drops the
     * list and offers retry instead of the grid.
     */
    public final void parseChannelsAndOpen(JSONArray channels_array) {
        try {
            for (int i = 0; i < channels_array.length(); i++) {
                JSONObject channel_obj = channels_array.getJSONObject(i);
                Channel channel = new Channel();
                channel.id = channel_obj.getString("ch_id");
                channel.name = channel_obj.getString("ch_name");
                channel.logo = channel_obj.getString("img_url");
                channel.url = channel_obj.getString("ch_url");
                channels.add(channel);
            }
        } catch (JSONException e) {
            channels.clear();
            avLoadingIndicatorView.smoothToHide();
            retryButton.setVisibility(View.VISIBLE);
            return;
        }
        // Only a fully parsed array reaches this point; an empty array still opens MainActivity,
        // with an empty list.
        Intent i = new Intent(SplashActivity.this, MainActivity.class);
        i.putParcelableArrayListExtra("channelsList", channels);
        startActivity(i);
        finish();
    }

    public final void fetchChannels() {
        boolean internetAvailable;
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        } else {
            activeNetwork = null;
        }

        // A connection that is still being set up counts as available; the API itself is not
        // probed.
        internetAvailable = activeNetwork != null
                && activeNetwork.isConnectedOrConnecting();
        if (internetAvailable) {
            // On success, Volley hands the parsed array to parseChannelsAndOpen on the main
            // thread; any request error takes the lambda below instead.
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(getString(R.string.apiUrl) + "app.php?per=true",
                    this::parseChannelsAndOpen, error -> {
                avLoadingIndicatorView.smoothToHide();
                retryButton.setVisibility(View.VISIBLE);
            });
            HurlStack stack = new HurlStack();
            BasicNetwork network = new BasicNetwork(stack);
            File cacheDir = new File(getCacheDir(), "volley");
            // Each fetch, including every retry, builds a new queue over the same volley directory
            // in the app cache.
            p queue = new p(new DiskBasedCache(cacheDir), network);
            // Stop any running dispatchers, then start the cache dispatcher and the network dispatchers
            d.b.b.d_2 cacheDispatcher = queue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.f = true;
                cacheDispatcher.interrupt();
            }
            for (j networkDispatcher : queue.h) {
                if (networkDispatcher != null) {
                    networkDispatcher.f = true;
                    networkDispatcher.interrupt();
                }
            }
            queue.i = new d.b.b.d_2(queue.c, queue.d, queue.e, queue.g);
            queue.i.start();
            for (int i = 0; i < queue.h.length; i++) {
                j networkDispatcher = new j(queue.d, queue.f, queue.e, queue.g);
                queue.h[i] = networkDispatcher;
                networkDispatcher.start();
            }
            queue.a(jsonArrayRequest);
        } else {
            avLoadingIndicatorView.smoothToHide();
            Toast.makeText(this, "No Internet Connection! Connect & Retry",
                    Toast.LENGTH_SHORT).show();
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        avLoadingIndicatorView = findViewById(R.id.avi);
        retryButton = findViewById(R.id.retry);

        // Retry hides itself first, so it cannot be pressed again while a fetch is running; each
        // failure path shows it again.
        retryButton.setOnClickListener(view -> {
            retryButton.setVisibility(View.GONE);
            avLoadingIndicatorView.smoothToShow();
            fetchChannels();
        });

        // The first fetch starts as soon as the views are bound, and the failure paths rely on
        // both fields being assigned before this call.
        fetchChannels();
    }
}
