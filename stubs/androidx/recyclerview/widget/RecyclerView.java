package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's RecyclerView over a framework ScrollView: one bound item view per
 * position, in rows of the layout manager's span; scrolling tells the scroll listeners.
 */
public class RecyclerView extends ScrollView {
    public final LinearLayout rows;
    public final List<t> scrollListeners = new ArrayList<>();
    public int span = 1;
    public Adapter adapter;
    public d.c.a.b_2 clicks;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        span = layoutManager.span;
    }

    /**
     * The animator is dropped in this stub, unlike AndroidX, which keeps it and runs it on item
     * changes.
     */
    public void setItemAnimator(ItemAnimator itemAnimator) {
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.list = this;
        bind();
    }

    public void addOnScrollListener(t listener) {
        scrollListeners.add(listener);
    }

    public void bind() {
        rows.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                rows.addView(row);
            }
            // Every position gets a newly created holder of view type 0 in this stub; AndroidX
            // asks getItemViewType and recycles holders.
            ViewHolder holder = adapter.onCreateViewHolder(row, 0);
            adapter.onBindViewHolder(holder, i);
            int position = i;
            holder.itemView.setOnClickListener(v -> {
                if (clicks != null && clicks.b != null) clicks.b.a(this, position, v);
            });
            holder.itemView.setOnLongClickListener(v -> clicks != null && clicks.c != null && clicks.c.a(this, position, v));
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (RecyclerView.t listener : scrollListeners) {
            // Every scroll step reports the touch-scroll state in this stub, and idle is never
            // reported; AndroidX tells listeners only when the scroll state changes.
            listener.a(this, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        }
    }

    public abstract static class Adapter {
        public RecyclerView list;

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            if (list != null && list.adapter == this) {
                list.bind();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        public final int span;

        public LayoutManager(int span) {
            this.span = span;
        }
    }

    public static class ItemAnimator {
    }

    /**
     * The scroll listener: a(list, newState).
     */
    public abstract static class t {
        public void a(RecyclerView recyclerView, int newState) {
        }
    }
}
