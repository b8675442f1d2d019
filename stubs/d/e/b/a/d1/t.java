package d.e.b.a.d1;

/**
 * Stand-in for the player's media source type.
 */
public interface t {
}
