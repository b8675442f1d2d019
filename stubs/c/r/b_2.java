package c.r;

import android.app.Application;

/**
 * Stand-in for the multidex application base: the framework's Application.
 */
public class b_2 extends Application {
}
