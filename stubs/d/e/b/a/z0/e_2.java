package d.e.b.a.z0;

/**
 * Stand-in for the player's extractors factory: a plain player has nothing for it to do.
 */
public class e_2 {
    public e_2() {
    }
}
