package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import d.e.b.a.t0;

/**
 * Stand-in for the player's view: it holds the controls as its children; f() shows them, and they
 * hide again five seconds later.
 */
public class PlayerView extends FrameLayout {
    public t0 player;
    public final Runnable hideControls = () -> showControls(View.GONE);

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(t0 player) {
        // This stub only stores the player; the player's view also renders its video and links its
        // controls to it.
        this.player = player;
    }

    public void f() {
        showControls(View.VISIBLE);
        removeCallbacks(hideControls);
        postDelayed(hideControls, 5000);
    }

    public void showControls(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}
