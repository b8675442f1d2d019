/*
 * Lazily created, process-wide loader that owns three worker threads.
 */
package d.j.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the image loader: one per process, loading on its own threads.
 */
public class u {
    public static u instance;
    public final ExecutorService pool = Executors.newFixedThreadPool(3);

    public static synchronized u a() {
        if (instance == null) {
            instance = new u();
        }
        return instance;
    }

    /**
     * A request for the image at that URL.
     */
    public y a(String url) {
        return new y(this, url);
    }
}
