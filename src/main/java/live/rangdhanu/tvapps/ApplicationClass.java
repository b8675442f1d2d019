/*
 * Start-up hooks: after the base context is attached the instance goes to a.b, and onCreate passes
 * the admob_app_id string to e_2.a, then sets two options on an n1 builder and calls its a().
 */
package live.rangdhanu.tvapps;

import android.content.Context;

import c.r.a;
import c.r.b_2;

import com.roarzone.tvapp.R;

import d.e.b.a.i1.e_2;
import d.h.n1;

public class ApplicationClass extends b_2 {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        a.b(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        e_2.a(this, getString(R.string.admob_app_id));

        n1.f_2 builder = n1.d(this);

        builder.a(n1.r.Notification);
        builder.a(true);
        builder.a();
    }
}
