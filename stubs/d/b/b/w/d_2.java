package d.b.b.w;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * Stand-in for Volley's disk cache under its shrunk name: Volley's own.
 */
public class d_2 extends DiskBasedCache {
    public d_2(File rootDirectory) {
        super(rootDirectory);
    }
}
