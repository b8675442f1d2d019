/*
 * Holds the prepared SQL for the Favorites table and runs its one query, turning the first
 * matching row into a FavoriteEntity. The insert binds an entity's four fields in column order,
 * and the delete takes a row key. getFavoriteById finds each column by name, so the column order
 * in the table does not matter to it.
 */
package app.favorites;

import android.database.Cursor;

import b.a.b.b.a;

import c.t.c_2;
import c.t.h_2;
import c.t.j;
import c.t.l;
import c.t.n.b_2;
import c.v.a.f.f_2;

/**
 * The Favorites table's statements: MainActivity runs insertionAdapter and deleteStatement in its
 * own transactions.
 */
public class FavoriteDaoImpl implements FavoriteDao {
    public final h_2 database;
    public final c_2<FavoriteEntity> insertionAdapter;
    public final l deleteStatement;

    public FavoriteDaoImpl(h_2 database) {
        this.database = database;
        // An id of 0 becomes NULL, so SQLite assigns the next key.
        insertionAdapter = new c_2<FavoriteEntity>(database,
                "INSERT OR ABORT INTO `Favorites` (`id`,`favoriteId`,`favoriteName`,`favoriteLogo`) VALUES (nullif(?, 0),?,?,?)") {
            @Override
            public void a(f_2 statement, FavoriteEntity favorite) {
                // Bind positions 1 to 4 must match the column list of the INSERT above.
                statement.b.bindLong(1, favorite.id);
                statement.b.bindString(2, favorite.favoriteId);
                statement.b.bindString(3, favorite.favoriteName);
                statement.b.bindString(4, favorite.favoriteLogo);
            }
        };
        deleteStatement = new l(database, "DELETE FROM `Favorites` WHERE `id` = ?");
    }

    @Override
    public FavoriteEntity getFavoriteById(String favoriteId) {
        j query = j.a("SELECT * FROM `Favorites` WHERE `favoriteId` = ?", 1);
        query.a(1, favoriteId);
        database.b();
        Cursor cursor = b_2.a(database, query, false, null);
        try {
            // No matching row gives null. If several rows share one favoriteId, only the first is
            // read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            FavoriteEntity favorite = new FavoriteEntity();
            favorite.id = cursor.getInt(a.a(cursor, "id"));
            favorite.favoriteId = cursor.getString(a.a(cursor, "favoriteId"));
            favorite.favoriteName = cursor.getString(a.a(cursor, "favoriteName"));
            favorite.favoriteLogo = cursor.getString(a.a(cursor, "favoriteLogo"));
            return favorite;
        } finally {
            cursor.close();
            query.g();
        }
    }
}
