package c.r;

import android.content.Context;

/**
 * Stand-in for multidex: this runtime loads every class itself, so there is nothing to install.
 */
public class a {
    public static void b(Context context) {
    }
}
