package c.t;

import java.util.Arrays;

/**
 * Stand-in for Room's query: its SQL and the values bound to it.
 */
public class j {
    public final String sql;
    public final String[] args;

    public j(String sql, int argCount) {
        this.sql = sql;
        args = new String[argCount];
    }

    /**
     * This stub makes a new query on every call, while Room reuses pooled queries that release
     * returns.
     */
    public static j a(String sql, int argCount) {
        return new j(sql, argCount);
    }

    /**
     * Binds the value at that 1-based index.
     */
    public void a(int index, String value) {
        args[index - 1] = value;
    }

    /**
     * Releases the query's bindings.
     */
    public void g() {
        Arrays.fill(args, null);
    }
}
