package d.e.b.a;

import android.content.Context;

/**
 * Stand-in for the player's renderers factory: a plain player has nothing for it to do.
 */
public class v {
    public v(Context context) {
    }
}
