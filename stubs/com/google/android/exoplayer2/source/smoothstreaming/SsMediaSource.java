package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import d.e.b.a.d1.l;
import d.e.b.a.h1.n;

/**
 * Stand-in for the player's SmoothStreaming media source.
 */
public class SsMediaSource extends l {
    public SsMediaSource(Uri uri) {
        super(uri);
    }

    public static class Factory {
        /**
         * The data source factory is dropped in this stub, unlike the player's, which loads the
         * media through it.
         */
        public Factory(n dataSourceFactory) {
        }

        public SsMediaSource createMediaSource(Uri uri) {
            return new SsMediaSource(uri);
        }
    }
}
