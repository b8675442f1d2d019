package c.s.d;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for AndroidX's default item animator; the RecyclerView stand-in does not animate.
 */
public class k extends RecyclerView.ItemAnimator {
}
