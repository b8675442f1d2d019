package c.v.a;

/**
 * Stand-in for the support SQLite database type.
 */
public interface b_2 {
}
