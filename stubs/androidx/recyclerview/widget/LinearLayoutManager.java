package androidx.recyclerview.widget;

/**
 * Stand-in for AndroidX's LinearLayoutManager: one vertical column, in order.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Both arguments are ignored in this stub, unlike AndroidX, which honours orientation and
     * reversed layout.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        super(1);
    }
}
