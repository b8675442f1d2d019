package d.e.b.a.h1;

/**
 * Stand-in for the player's HTTP data source factory: the user agent that it would send.
 */
public class n {
    public final String userAgent;

    public n(String userAgent) {
        this.userAgent = userAgent;
    }
}
