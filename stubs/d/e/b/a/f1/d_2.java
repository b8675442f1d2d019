package d.e.b.a.f1;

/**
 * Stand-in for the player's track selector: a plain player has nothing for it to do.
 */
public class d_2 {
    public d_2() {
    }
}
