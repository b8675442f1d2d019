package d.e.b.a.i1;

import android.net.Uri;
import android.os.Looper;

/**
 * Stand-in for the player's utilities.
 */
public class c0 {
    /**
     * This thread's looper, else the main one.
     */
    public static Looper a() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /**
     * The content type of the address: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 other.
     */
    public static int a(Uri uri) {
        // This stub lower-cases with the default locale, while the player's check uses an
        // invariant one.
        String path = String.valueOf(uri.getPath()).toLowerCase();
        if (path.endsWith(".mpd")) {
            return 0;
        } else if (path.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
            return 1;
        } else if (path.endsWith(".m3u8")) {
            return 2;
        }
        return 3;
    }
}
