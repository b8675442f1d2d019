package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import d.e.b.a.d1.l;
import d.e.b.a.h1.n;

/**
 * Stand-in for the player's DASH media source.
 */
public class DashMediaSource extends l {
    public DashMediaSource(Uri uri) {
        super(uri);
    }

    public static class Factory {
        /**
         * The data source factory is dropped in this stub, unlike the player's, which loads the
         * media through it.
         */
        public Factory(n dataSourceFactory) {
        }

        public DashMediaSource createMediaSource(Uri uri) {
            return new DashMediaSource(uri);
        }
    }
}
