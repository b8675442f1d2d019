package c.h.f;

import android.content.Context;

/**
 * Stand-in for AndroidX's ContextCompat.
 */
public class a {
    /**
     * The colour of that resource id.
     */
    public static int a(Context context, int id) {
        // This stub needs API 23, while ContextCompat also serves older versions.
        return context.getColor(id);
    }
}
