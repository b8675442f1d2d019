package c.v.a.f;

import android.database.sqlite.SQLiteDatabase;

import c.v.a.b_2;

/**
 * Stand-in for the support SQLite database over the framework's database b.
 */
public class a implements b_2 {
    public final SQLiteDatabase b;

    public a(SQLiteDatabase database) {
        b = database;
    }
}
