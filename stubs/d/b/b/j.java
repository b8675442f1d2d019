package d.b.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for Volley's network dispatcher: Volley's own, which quits when interrupted with its
 * flag f set.
 */
public class j extends NetworkDispatcher {
    public boolean f;

    public j(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery) {
        super(queue, network, cache, delivery);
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
