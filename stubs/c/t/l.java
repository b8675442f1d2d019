package c.t;

import c.v.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for Room's shared statement: one compiled statement c, lent while the flag a is free.
 */
public class l {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final h_2 b;
    public volatile f_2 c;
    public final String sql;

    public l(h_2 database, String sql) {
        b = database;
        this.sql = sql;
    }

    /**
     * Acquires the shared statement, or a new one while it is lent.
     */
    public f_2 a() {
        b.a();
        if (!a.compareAndSet(false, true)) {
            return compile();
        }
        if (c == null) {
            c = compile();
        }
        return c;
    }

    /**
     * Releases the statement.
     */
    public void a(f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }

    public f_2 compile() {
        return new f_2(((c.v.a.f.a) b.c_4.a()).b.compileStatement(sql));
    }
}
