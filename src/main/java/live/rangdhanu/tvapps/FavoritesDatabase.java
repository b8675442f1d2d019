/*
 * Builds the app's favorites SQLite database once per process and hands out a single
 * FavoriteDaoImpl bound to it. Both getters are synchronized, so two first calls made at once
 * cannot create two copies.
 */
package live.rangdhanu.tvapps;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.favorites.FavoriteDao;
import app.favorites.FavoriteDaoImpl;

import c.t.h_2;

/**
 * The favorites store, one per process, holding the Favorites table.
 */
public class FavoritesDatabase extends h_2 {
    public static FavoritesDatabase instance;
    public FavoriteDao dao;

    public FavoritesDatabase(Context context) {
        super(new c.t.e(context, "favorites.db", 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Version 1 only creates the table, and IF NOT EXISTS makes a repeated create
                // harmless.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`favoriteId` TEXT, `favoriteName` TEXT, `favoriteLogo` TEXT)");
            }
        });
    }

    public static synchronized FavoritesDatabase getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the caller's, so the static instance does
            // not hold on to any single activity.
            instance = new FavoritesDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized FavoriteDao favoriteDao() {
        if (dao == null) {
            dao = new FavoriteDaoImpl(this);
        }
        return dao;
    }
}
