package c.b.k;

/**
 * Stand-in for AppCompat's action bar: e() rebuilds its options menu, f() lets it go.
 */
public abstract class a {
    public void e() {
    }

    public void f() {
    }
}
