package d.e.b.a.h1;

/**
 * Stand-in for the player's bandwidth meter: a plain player has nothing for it to do.
 */
public class e_2 {
    public e_2() {
    }
}
