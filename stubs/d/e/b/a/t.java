package d.e.b.a;

/**
 * Stand-in for the player's load control: a plain player has nothing for it to do.
 */
public class t {
    public t() {
    }
}
