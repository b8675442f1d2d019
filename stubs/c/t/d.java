package c.t;

import c.v.a.b_2;

/**
 * Stand-in for Room's invalidation tracker; nothing observes the tables, so there are no triggers
 * to sync.
 */
public class d {
    public void b(b_2 database) {
    }
}
