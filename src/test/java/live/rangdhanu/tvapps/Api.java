/*
 * Test support shared by the suites. It starts and stops the local API server process that the
 * activities fetch from, and it runs Robolectric's main looper until a condition holds. It also
 * builds channel lists and reads items back out of the grids. Tests use server() as a class rule,
 * then call await, drain or nextStarted so background fetches can finish before they assert.
 */
package live.rangdhanu.tvapps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.favorites.Channel;

import com.roarzone.tvapp.R;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: the API stand-in, waits that run the main looper, and the lists' items.
 */
final class Api {
    static final String[] NAMES = {"News One", "Sports Two", "Movie Box", "Music Live"};
    static Process server;

    static void start() throws Exception {
        // Server output is discarded, so the process cannot stall on a full output pipe.
        server = new ProcessBuilder("python3", "stubs/api/server.py")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Polls the port until a connection succeeds. It makes 101 attempts 50 ms apart, about
        // five seconds, and then rethrows the last IOException.
        for (int tries = 0; ; tries++) {
            try (Socket socket = new Socket("localhost", 8765)) {
                return;
            } catch (IOException e) {
                if (tries == 100) {
                    throw e;
                }
                Thread.sleep(50);
            }
        }
    }

    /**
     * Keeps the API stand-in running for a test class.
     */
    static ExternalResource server() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                start();
            }

            @Override
            protected void after() {
                stop();
            }
        };
    }

    static void stop() {
        server.destroy();
        // Waits for the process to exit, so a following start can bind port 8765 again.
        server.onExit().join();
    }

    static void await(BooleanSupplier done) {
        // Ten-second deadline. Each round first idles the main looper, so posted callbacks have
        // run before done is checked.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until every AsyncTask so far has run and delivered.
     */
    static void drain() {
        boolean[] done = {false};
        // execute runs tasks one after another. When this empty task's onPostExecute runs, every
        // task queued before it has finished and posted its result ahead of it.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                done[0] = true;
            }
        }.execute();
        await(() -> done[0]);
    }

    static Intent nextStarted(Activity activity) {
        Intent[] next = {null};
        // Assigning inside the lambda means the intent found in the last poll is the one returned.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static ArrayList<Channel> channels(String... names) {
        ArrayList<Channel> channels = new ArrayList<>();
        for (String name : names) {
            Channel channel = new Channel();
            // Ids are 1-based positions, so channels("A", "B") gives ids "1" and "2".
            channel.id = String.valueOf(channels.size() + 1);
            channel.name = name;
            channel.logo = "logos/none.png";
            channel.url = "http://localhost:8765/live/";
            channels.add(channel);
        }
        return channels;
    }

    static View item(RecyclerView list, int position) {
        // Items sit in rows of list.span children. With span 2, position 3 is row 1, child 1.
        return ((ViewGroup) list.rows.getChildAt(position / list.span)).getChildAt(position % list.span);
    }

    static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.adapter.getItemCount(); i++) {
            // Names are joined with ", " in adapter order, across every position.
            names.append(i > 0 ? ", " : "").append(((TextView) item(list, i).findViewById(R.id.channelName)).getText());
        }
        return names.toString();
    }
}
