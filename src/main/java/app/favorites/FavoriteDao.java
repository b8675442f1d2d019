/*
 * Declares the single lookup of a stored favorite by its channel id.
 */
package app.favorites;

public interface FavoriteDao {
    /**
     * The stored favorite of that channel id, or null.
     */
    FavoriteEntity getFavoriteById(String favoriteId);
}
