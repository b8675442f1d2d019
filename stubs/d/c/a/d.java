package d.c.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the item-click support's long-press listener; true when it took the press.
 */
public interface d {
    boolean a(RecyclerView recyclerView, int position, View view);
}
