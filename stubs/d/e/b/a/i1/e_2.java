package d.e.b.a.i1;

import android.content.Context;

/**
 * Stand-in for two shrunk helpers under one name: the player's checks, and the ad network's
 * start, which has no ad network to reach here.
 */
public class e_2 {
    public static void b(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void a(Context context, String appId) {
    }
}
