package d.c.a;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the item-click support of a RecyclerView: b is told of a tap, c of a long press.
 */
public class b_2 {
    public c b;
    public d c;

    /**
     * That list's item-click support.
     */
    public static b_2 a(RecyclerView list) {
        if (list.clicks == null) {
            list.clicks = new b_2();
        }
        return list.clicks;
    }
}
