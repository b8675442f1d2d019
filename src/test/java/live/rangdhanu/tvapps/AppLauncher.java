/*
 * Drives the app screen by screen. It builds SplashActivity and idles the main looper for up to
 * six seconds, waiting for the screen to start another activity. It then prints the screen's
 * visible texts and latest toast, builds the started activity from that intent, and repeats. The
 * loop ends when a screen starts nothing within its window.
 */
package live.rangdhanu.tvapps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as Android would start it: the application from the manifest, SplashActivity, then
 * each activity that the one before starts, with the main looper running; prints what each screen
 * shows. The README's start command runs it, with the API stand-in up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (activity != null) {
            Intent next = null;
            // The deadline restarts for each screen, and polling every 50 ms lets background
            // fetches post their results.
            for (long end = System.currentTimeMillis() + 6000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            // The latest toast is never reset here, so a toast from an earlier screen can be
            // printed again.
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Passing the intent keeps its extras, such as the channel list, for the new activity.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree, and empty texts are not
        // printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
