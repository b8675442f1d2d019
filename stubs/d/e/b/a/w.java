package d.e.b.a;

/**
 * Stand-in for the player's playback error: its type b (0 for the source) and cause c.
 */
public class w extends Exception {
    public final int b;
    public final Throwable c;

    public w(int type, Throwable cause) {
        super(cause);
        b = type;
        c = cause;
    }
}
