package d.c.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the item-click support's tap listener.
 */
public interface c {
    void a(RecyclerView recyclerView, int position, View view);
}
