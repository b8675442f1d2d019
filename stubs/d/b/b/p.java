package d.b.b;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Volley's request queue, whose dispatchers the caller starts itself: the cache
 * queue c, the network queue d, the cache e, the network f, delivery g to the main thread, four
 * network dispatchers h and the cache dispatcher i.
 */
public class p {
    public final PriorityBlockingQueue<Request<?>> c = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> d = new PriorityBlockingQueue<>();
    public final Cache e;
    public final Network f;
    public final ResponseDelivery g = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    public final j[] h = new j[4];
    public d_2 i;
    public final AtomicInteger sequence = new AtomicInteger();

    public p(Cache cache, Network network) {
        e = cache;
        f = network;
    }

    /**
     * Adds the request: through the cache when it may be cached, else straight to the network.
     */
    public <T> Request<T> a(Request<T> request) {
        // Unlike Volley's add, this stub neither ties the request to this queue nor tracks it for
        // cancelling; it only numbers the request and queues it.
        request.setSequence(sequence.incrementAndGet());
        (request.shouldCache() ? c : d).add(request);
        return request;
    }
}
