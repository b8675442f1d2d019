/*
 * Plays one channel at a time from the channel list passed in the launching intent. The user moves
 * between channels with on-screen prev/next buttons, a side list, the menu key and the channel
 * up/down keys. Each move changes channelIndex, counts toward an interstitial ad that is tried on
 * every fifth move, and starts a StreamUrlTask. That task fetches the stream link in the
 * background, then on the main thread drops the current player and builds a new one for the link.
 * The player field is read by the lifecycle callbacks and stays null until the first task
 * finishes.
 */
package live.rangdhanu.tvapps;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.k.h_2;
import c.s.d.k;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.roarzone.tvapp.R;

import d.e.b.a.d1.l;
import d.e.b.a.d1.m;
import d.e.b.a.d1.t;
import d.e.b.a.h1.n;
import d.e.b.a.i1.c0;
import d.e.b.a.i1.e_2;
import d.e.b.a.t0;
import d.e.b.a.w;
import d.e.b.b.a.d_2;

import app.favorites.AdListener;
import app.favorites.Channel;
import app.favorites.ListChannelsAdapter;
import app.favorites.PlayerListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class PlayerActivity extends h_2{
    public PlayerView playerView;
    public t0 player;
    public t mediaSource;
    public String channelId;
    public ArrayList<Channel> channels = new ArrayList<>();
    /**
     * Index into channels of the channel to play; onCreate sets it from channel_id, and the list,
     * buttons and keys move it afterwards.
     */
    public int channelIndex;
    public LinearLayout controlsLayout;
    public RecyclerView channelsRecycler;
    public d.e.b.b.a.h_2 interstitialAd;
    /**
     * Counts channel moves for showAdIfDue and is never reset, so ad attempts fall on the 5th,
     * 10th, 15th and later moves over the activity's life.
     */
    public int adCounter = 0;
    public ImageView playButton;
    public boolean playWhenReady;

    /**
     * Returns true only when e.b is 0 and some throwable along the cause chain of e.c is an m; the
     * cause is cast to IOException before the walk starts.
     */
    public static boolean isBehindLiveWindowError(w e) {
        if (e.b == 0) {
            e_2.b(e.b == 0);
            Throwable cause = e.c;
            e_2.a(cause);
            // Each step follows getCause() until it yields null, so a match at any depth counts.
            for (Throwable e2 = (IOException) cause; e2 != null; e2 = e2.getCause()) {
                if (e2 instanceof m) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The release runs only when a player exists, so pressing back before the first stream is
        // ready skips it.
        if (player != null) {
            releasePlayer();
        }
        f.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The loop below finds the first entry whose id equals channel_id; for example, id "b" in
        // the list [a, b, c] gives index 1.
        channels = extras.getParcelableArrayList("channelsList");
        channelId = extras.getString("channel_id");
        // -1 means no match and stays in place when channel_id is not in the list.
        channelIndex = -1;
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).id.equals(channelId)) {
                channelIndex = i;
                break;
            }
        }

        setContentView(R.layout.activity_player);

        playerView = findViewById(R.id.exoplayer_view);
        controlsLayout = findViewById(R.id.exo_main_ctl);
        ImageView backImage = findViewById(R.id.img_back);
        ImageView playlist = findViewById(R.id.ch_playlist);
        ImageView prev = findViewById(R.id.ch_prev);
        ImageView next = findViewById(R.id.ch_next);
        playButton = findViewById(R.id.exo_play);
        channelsRecycler = findViewById(R.id.channels_list);
        channelsRecycler.setLayoutManager(new LinearLayoutManager(LinearLayout.VERTICAL, false));
        channelsRecycler.setItemAnimator(new k());
        ListChannelsAdapter listChannelsAdapter = new ListChannelsAdapter(this, channels);
        channelsRecycler.setAdapter(listChannelsAdapter);
        // Every callback on this listener drops the queued hide before posting a new one, so at
        // most one hide is pending and the list stays up while the user keeps scrolling.
        channelsRecycler.addOnScrollListener(new RecyclerView.t() {
            @Override
            public void a(RecyclerView recyclerView, int newState) {
                channelsRecycler.removeCallbacks(hideChannelsRunnable);
                channelsRecycler.postDelayed(hideChannelsRunnable, 10000);
            }
        });
        FrameLayout frameLayout = findViewById(R.id.playerholder);
        // The lambda stored here takes a list position: the ad check runs first, then channelIndex
        // takes the position and a fresh task loads that channel.
        d.c.a.b_2.a(channelsRecycler).b = (recyclerView, position, v) -> {
            showAdIfDue();
            channelIndex = position;
            new StreamUrlTask().execute();
        };

        frameLayout.setOnClickListener(view -> playerView.f());

        // Closing uses GONE, while the timed hide uses INVISIBLE; only opening the list takes
        // focus.
        playlist.setOnClickListener(view -> {
            if (channelsRecycler.getVisibility() == View.VISIBLE) {
                channelsRecycler.setVisibility(View.GONE);
            } else {
                channelsRecycler.setVisibility(View.VISIBLE);
                channelsRecycler.requestFocus();
                // Auto-hides the list 10 seconds after opening it; a hide queued by an earlier
                // opening is dropped first.
                channelsRecycler.removeCallbacks(hideChannelsRunnable);
                channelsRecycler.postDelayed(hideChannelsRunnable, 10000);
            }

        });

        // releasePlayer does nothing when no player exists, so back works even before the first
        // stream has loaded.
        backImage.setOnClickListener(view -> {
                    releasePlayer();
                    finish();
                }
        );

        prev.setOnClickListener(view -> {
            // A press at index 0 is refused with a toast; the ad check and the decrement run only
            // when a move is made, so refused presses do not count toward the ad.
            if (channelIndex > 0) {
                showAdIfDue();
                channelIndex--;
                new StreamUrlTask().execute();
            } else {
                Toast.makeText(this, "You are on the first channel", Toast.LENGTH_LONG).show();
            }
        });

        next.setOnClickListener(view -> {
            // This mirrors prev at the upper end: with 8 channels, index 7 is refused and index 6
            // moves to 7.
            if (channelIndex == channels.size() - 1) {
                Toast.makeText(this, "You are on the last channel", Toast.LENGTH_LONG).show();
            } else {
                showAdIfDue();
                channelIndex++;
                new StreamUrlTask().execute();
            }
        });
        // The interstitial gets its unit id and listener, then loadAd requests a first ad so one
        // may be ready by the fifth move.
        interstitialAd = new d.e.b.b.a.h_2(this);
        interstitialAd.a(getString(R.string.admob_pop_ads));
        interstitialAd.a(new AdListener(this));
        loadAd();

        // Starts playback of the channel chosen by the intent.
        new StreamUrlTask().execute();

    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart and onResume act only once a player exists; on first launch the task has not
        // finished yet, so onPostExecute applies the fullscreen flags itself.
        if (player != null) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
            player.a(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (player != null) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
            player.a(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playWhenReady && player != null) {
            player.a(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void loadAd() {
        d_2 adRequest = new d_2.a().a();
        interstitialAd.a(adRequest);
    }

    public final void releasePlayer() {
        // Nulling player and mediaSource after e() lets the lifecycle checks see that nothing is
        // loaded and makes a second call do nothing.
        if (player != null) {
            player.e();
            player = null;
            mediaSource = null;
        }
    }

    public void showAdIfDue() {

        // The counter rises on every call, but only multiples of 5 act: calls 1 to 4 do nothing,
        // and call 5 shows a ready ad or, if none is ready, requests one, leaving the next attempt
        // to call 10.
        adCounter++;
        if (adCounter % 5 == 0) {
            if (interstitialAd.a()) {
                // Show the ad if it's ready
                interstitialAd.b();
            } else {
                loadAd();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * Posted on channelsRecycler by the scroll listener and the playlist button; INVISIBLE keeps
     * the list's layout space, unlike the GONE used by manual closing.
     */
    public Runnable hideChannelsRunnable = new Runnable() {
        @Override
        public void run() {
            channelsRecycler.setVisibility(View.INVISIBLE);
        }
    };

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Toggles the list like the playlist button but arms no auto-hide; closing also hands
            // focus back to controlsLayout so directional keys reach the controls.
            case KeyEvent.KEYCODE_MENU:
                {
                    if (channelsRecycler.getVisibility() == View.VISIBLE) {
                        channelsRecycler.setVisibility(View.GONE);
                        playerView.f();
                        controlsLayout.requestFocus();
                    } else {
                        channelsRecycler.setVisibility(View.VISIBLE);
                        channelsRecycler.requestFocus();
                    }
                    return true;
                }
            // Channel up and down repeat the next and prev button logic; each case returns true to
            // consume the key, and other keys fall through to super.
            case KeyEvent.KEYCODE_CHANNEL_UP:
                if (channelIndex == channels.size() - 1) {
                    Toast.makeText(this, "You are on the last channel", Toast.LENGTH_LONG).show();
                } else {
                    showAdIfDue();
                    channelIndex++;
                    new StreamUrlTask().execute();
                }
                return true;
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                if (channelIndex > 0) {
                    showAdIfDue();
                    channelIndex--;
                    new StreamUrlTask().execute();
                } else {
                    Toast.makeText(this, "You are on the first channel", Toast.LENGTH_LONG).show();
                }
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Each move starts a new task, and each task that finishes replaces the player, so overlapping
     * tasks each build one in turn.
     */
    @SuppressLint("StaticFieldLeak")
    public class StreamUrlTask extends AsyncTask<Void, Void, String> {

        @Override
        public String doInBackground(Void... voids) {
            URL app_url;
            InputStream inputStream;
            HttpURLConnection httpURLConnection;
            // Fallback link; the catch below restores it on any IOException, even one that happens
            // mid-read, so a partly read response is never returned.
            String link = getString(R.string.apiUrl) + "problem.mp4";
            // The channel is read once, so the query and the link both belong to it even if
            // channelIndex moves meanwhile.
            Channel channel = channels.get(channelIndex);
            try {
                // Spaces are stripped from the channel name in the query, so "My News" is sent as
                // ch_name=MyNews.
                app_url = new URL(getString(R.string.apiUrl) + "app.php?ch_name=" + channel.name.replace(" ", ""));
                String authHeader = "API_USER:API_PASSWORD";
                byte[] data = authHeader.getBytes();
                // NO_WRAP keeps the encoded credentials on one line, as a header value must be.
                String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
                httpURLConnection = (HttpURLConnection) app_url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestProperty("Authorization", "Basic " + base64);
                httpURLConnection.setRequestProperty("User-Agent", "Rangdhanu Live 1.0");
                // getInputStream sends the POST, and an error status such as 404 raises an
                // IOException that ends in the catch.
                inputStream = httpURLConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                // Each line overwrites link, so only the last response line is appended to the
                // channel's url; an empty response keeps the problem.mp4 clip.
                while ((line = reader.readLine()) != null) {
                    link = channel.url + line;
                }
                reader.close();

            } catch (IOException e) {
                link = getString(R.string.apiUrl) + "problem.mp4";
            }
            return link;
        }

        @Override
        public void onPostExecute(String link) {
            // A task that ends after the activity is destroyed builds no player.
            if (isDestroyed()) {
                return;
            }
            String channelName = channels.get(channelIndex).name;

            // The fullscreen flags are applied again for every new stream, including the first
            // one.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
            );

            // e() is called on the old player, as in releasePlayer, before the field is
            // overwritten by the new one.
            if (player != null) {
                player.e();
            }

            // A fresh set of collaborators is built for every stream; none is reused from the
            // previous player.
            d.e.b.a.v renderersFactory = new d.e.b.a.v(PlayerActivity.this);
            d.e.b.a.f1.d_2 trackSelector = new d.e.b.a.f1.d_2();
            d.e.b.a.t loadControl = new d.e.b.a.t();
            Looper looper = c0.a();
            d.e.b.a.v0.a.a_2 analyticsCollector = new d.e.b.a.v0.a.a_2();
            d.e.b.a.h1.e_2 bandwidthMeter = b.a.b.b.a.a(PlayerActivity.this);
            player = new t0(PlayerActivity.this, renderersFactory,
                    trackSelector, loadControl, null, bandwidthMeter,
                    analyticsCollector, looper);
            player.a(true);

            TextView channel_title = findViewById(R.id.vid_title);
            channel_title.setText(channelName);
            playerView.setPlayer(player);

            n dataSourceFactory;
            Uri url = Uri.parse(link);
            // The case labels give the meaning of the returned type: 0 is DASH, 1 is
            // SmoothStreaming, 2 is HLS and 3 is any other stream.
            int type = c0.a(url);
            String versionName;
            // The version name goes into the user agent, with "?" when the package lookup fails;
            // for example, version 2.0 on Android 9 ends in "/2.0 (Linux;Android 9)
            // ExoPlayerLib/2.10.7".
            try {
                PackageManager manager = getPackageManager();
                PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                versionName = "?";
            }
            String userAgent = "Rangdhanu Live 1.0/" + versionName + " (Linux;Android " + android
                    .os.Build.VERSION.RELEASE + ")" + " ExoPlayerLib/2.10.7";
            dataSourceFactory = new n(userAgent);
            l source;
            switch (type) {
                case 0: // DASH
                    source = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(url);
                    break;
                case 1: // SmoothStreaming
                    source = new SsMediaSource.Factory(dataSourceFactory).createMediaSource(url);
                    break;
                case 2: // HLS
                    source = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(url);
                    break;
                case 3: // progressive / other
                    source = new d.e.b.a.d1.w(url, dataSourceFactory, new d.e.b.a.z0.e_2(), new d.e.b.a.h1.o(), null, 1048576, null);
                    break;
                default: {
                    throw new IllegalStateException("Unsupported type: " + type);
                }
            }
            // mediaSource keeps the current source so that releasePlayer clears it along with the
            // player.
            mediaSource = source;
            player.a(source, true, true);
            // Register the playback listener directly on the player's listener list
            PlayerListener playerListener = new PlayerListener(PlayerActivity.this);
            player.g();
            player.c.h.addIfAbsent(new d.e.b.a.o.a(playerListener));
        }
    }
}
