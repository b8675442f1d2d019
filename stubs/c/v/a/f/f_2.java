package c.v.a.f;

import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in for the support SQLite statement: b to bind, c to run, both the framework's statement.
 */
public class f_2 {
    public final SQLiteStatement b, c;

    public f_2(SQLiteStatement statement) {
        b = statement;
        c = statement;
    }
}
