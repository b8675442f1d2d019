package c.t;

import c.v.a.f.f_2;

/**
 * Stand-in for Room's insertion adapter: a(statement, entity) binds the entity.
 */
public abstract class c_2<T> extends l {
    public c_2(h_2 database, String sql) {
        super(database, sql);
    }

    public abstract void a(f_2 statement, T entity);
}
