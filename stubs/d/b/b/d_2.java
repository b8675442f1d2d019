package d.b.b;

import com.android.volley.Cache;
import com.android.volley.CacheDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for Volley's cache dispatcher: Volley's own, which quits when interrupted with its
 * flag f set.
 */
public class d_2 extends CacheDispatcher {
    public boolean f;

    public d_2(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue, Cache cache, ResponseDelivery delivery) {
        super(cacheQueue, networkQueue, cache, delivery);
    }

    @Override
    public void interrupt() {
        if (f) {
            // The flag is cleared first because Volley's quit() calls interrupt() again, and that
            // second call must interrupt the thread itself.
            f = false;
            quit();
            f = true;
        } else {
            super.interrupt();
        }
    }
}
