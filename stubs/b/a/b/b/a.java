package b.a.b.b;

import android.content.Context;
import android.database.Cursor;

import d.e.b.a.h1.e_2;

/**
 * Stand-in for two shrunk helpers under one name: Room's cursor utility and the player's
 * bandwidth meter factory.
 */
public class a {
    /**
     * The index of that column, or a throw.
     */
    public static int a(Cursor cursor, String name) {
        // There is no retry with the backtick-quoted name in this stub, unlike Room.
        return cursor.getColumnIndexOrThrow(name);
    }

    public static e_2 a(Context context) {
        return new e_2();
    }
}
