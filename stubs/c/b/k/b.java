package c.b.k;

/**
 * Stand-in for AppCompat's back dispatcher: a() does the default back.
 */
public interface b {
    void a();
}
