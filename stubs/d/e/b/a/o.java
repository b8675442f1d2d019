package d.e.b.a;

/**
 * Stand-in for the player base; a holds one listener.
 */
public class o {
    public static class a {
        public final q a;

        public a(q listener) {
            a = listener;
        }
    }
}
