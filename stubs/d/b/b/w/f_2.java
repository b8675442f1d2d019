package d.b.b.w;

import com.android.volley.toolbox.HurlStack;

/**
 * Stand-in for Volley's HTTP stack under its shrunk name: Volley's own, over HttpURLConnection.
 */
public class f_2 extends HurlStack {
}
