package d.e.b.a;

/**
 * Stand-in for the player's event listener: a change of play-when-ready or state, and an error.
 */
public interface q {
    void a(boolean playWhenReady, int playbackState);

    void a(w error);
}
