package d.e.b.a.v0.a;

/**
 * Stand-in for the player's analytics collector: a plain player has nothing for it to do.
 */
public class a_2 {
    public a_2() {
    }
}
