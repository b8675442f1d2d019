/*
 * Plain holder that FavoriteDaoImpl fills from a cursor and binds into its insert.
 */
package app.favorites;

/**
 * A row of the Favorites table: id is its key (0 for a new row), favoriteId the channel's id.
 */
public class FavoriteEntity {
    public int id;
    public String favoriteId, favoriteName, favoriteLogo;
}
