package d.e.b.a.d1;

import android.net.Uri;

/**
 * Stand-in for the player's media source base: the media's address.
 */
public abstract class l implements t {
    public final Uri uri;

    public l(Uri uri) {
        this.uri = uri;
    }
}
