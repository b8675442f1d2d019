package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import d.e.b.a.d1.l;
import d.e.b.a.h1.n;

/**
 * Stand-in for the player's HLS media source.
 */
public class HlsMediaSource extends l {
    public HlsMediaSource(Uri uri) {
        super(uri);
    }

    public static class Factory {
        /**
         * The data source factory is dropped in this stub, unlike the player's, which loads the
         * media through it.
         */
        public Factory(n dataSourceFactory) {
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri);
        }
    }
}
