package d.e.b.b.a;

/**
 * Stand-in for the ad network's listener: a() when the ad closes.
 */
public abstract class b_2 {
    public void a() {
    }
}
