/*
 * Reads a number from the checker's address in the background, then compares it with the installed
 * version code; a failed read or parse gives null and shows nothing.
 */
package d.g.a;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Stand-in for the update checker's task: reads the version code in the file, and when it is
 * above the installed one, offers the update in a dialog.
 */
public class b_2 extends AsyncTask<Void, Void, Long> {
    public final a a;

    public b_2(a check) {
        a = check;
    }

    @Override
    public Long doInBackground(Void... voids) {
        try (InputStream in = new URL(a.b).openStream()) {
            return new Scanner(in).nextLong();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(Long newest) {
        if (newest == null) {
            return;
        }
        long installed;
        try {
            installed = a.a.getPackageManager().getPackageInfo(a.a.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (newest > installed) {
            new AlertDialog.Builder(a.a)
                    .setTitle("Update available")
                    .setMessage("A new version of this app is available.")
                    .setPositiveButton("Update", (dialog, which) -> a.a.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + a.a.getPackageName()))))
                    .setNegativeButton("Later", null)
                    .show();
        } else if (a.n) {
            Toast.makeText(a.a, "This app is up to date.", Toast.LENGTH_SHORT).show();
        }
    }
}
