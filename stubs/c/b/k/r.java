package c.b.k;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for AppCompat's toolbar action bar: the toolbar shows the title and the callback's
 * options menu, and hands its menu clicks back to the callback, which c_4 stays as the window's.
 */
public class r extends a {
    public final Toolbar toolbar;
    public final Window.Callback c_4;

    public r(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        this.toolbar = toolbar;
        c_4 = callback;
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(item -> callback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
    }

    @Override
    public void e() {
        Menu menu = toolbar.getMenu();
        menu.clear();
        if (c_4.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)) {
            c_4.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        }
    }

    @Override
    public void f() {
        toolbar.setOnMenuItemClickListener(null);
    }
}
