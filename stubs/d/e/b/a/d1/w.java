package d.e.b.a.d1;

import android.net.Uri;

import d.e.b.a.h1.n;
import d.e.b.a.h1.o;
import d.e.b.a.z0.e_2;

/**
 * Stand-in for the player's progressive media source.
 */
public class w extends l {
    /**
     * This stub keeps only the address; the player's source uses the other arguments to load the
     * media.
     */
    public w(Uri uri, n dataSourceFactory, e_2 extractorsFactory, o loadErrorHandlingPolicy, String customCacheKey,
             int continueLoadingCheckIntervalBytes, Object tag) {
        super(uri);
    }
}
