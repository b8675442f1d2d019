package c.t.n;

import android.database.Cursor;
import android.os.CancellationSignal;

import c.t.h_2;
import c.t.j;

/**
 * Stand-in for Room's query utility.
 */
public class b_2 {
    /**
     * Runs the query on the database, off the main thread, and gives its cursor.
     */
    public static Cursor a(h_2 database, j query, boolean maybeCopy, CancellationSignal signal) {
        database.a();
        // maybeCopy is ignored in this stub; Room may copy a windowed cursor into memory.
        return ((c.v.a.f.a) database.c_4.a()).b.rawQuery(query.sql, query.args, signal);
    }
}
