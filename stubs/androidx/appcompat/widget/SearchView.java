package androidx.appcompat.widget;

import android.content.Context;

/**
 * Stand-in for AppCompat's SearchView: the framework's, with its OnQueryTextListener.
 */
public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }
}
