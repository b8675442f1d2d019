package c.t;

import android.os.Looper;

/**
 * Stand-in for Room's database over android.database.sqlite: its open helper c_4, its
 * invalidation tracker d_4 and the checks and transaction end that DAO code calls.
 */
public abstract class h_2 {
    public final e c_4;
    public final d d_4 = new d();

    public h_2(e openHelper) {
        c_4 = openHelper;
    }

    /**
     * Refuses the main thread.
     */
    public void a() {
        // This stub always refuses the main thread, unlike Room, which lets it through when
        // main-thread queries are allowed.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * Checks for a suspending transaction; there are none here.
     */
    public void b() {
    }

    /**
     * Ends the transaction begun on the writable database.
     */
    public void c() {
        ((c.v.a.f.a) c_4.a()).b.endTransaction();
    }
}
