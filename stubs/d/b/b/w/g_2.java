package d.b.b.w;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

/**
 * Stand-in for Volley's JSON array request under its shrunk name: Volley's own.
 */
public class g_2 extends JsonArrayRequest {
    public g_2(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
