package c.t;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import c.v.a.b_2;

/**
 * Stand-in for Room's open helper, over the framework's: the subclass creates the schema.
 */
public abstract class e extends SQLiteOpenHelper {
    public e(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /**
     * The writable database.
     */
    public b_2 a() {
        return new c.v.a.f.a(getWritableDatabase());
    }

    /**
     * Upgrades do nothing in this stub; Room runs migrations, or throws when none is found.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
