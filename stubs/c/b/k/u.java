package c.b.k;

/**
 * Stand-in for AppCompat's action bar supplied by the window decor; the app's theme has none.
 */
public class u extends a {
}
