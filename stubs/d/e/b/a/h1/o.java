package d.e.b.a.h1;

/**
 * Stand-in for the player's load error handling policy: a plain player has nothing for it to do.
 */
public class o {
    public o() {
    }
}
