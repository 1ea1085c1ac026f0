/*
 * Stand-in for Volley's RequestQueue under its obfuscated name. BetweenActivity starts its dispatchers and
 * adds its request through these fields itself; each piece is Volley 1.0.19's own.
 */
package c.b.b;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class o {
    /** Sequence counter. */
    public final AtomicInteger a = new AtomicInteger();
    /** Requests added and not yet finished. */
    public final Set<Request<?>> b = new HashSet<>();
    /** Cache queue. */
    public final PriorityBlockingQueue<Request<?>> c = new PriorityBlockingQueue<>();
    /** Network queue. */
    public final PriorityBlockingQueue<Request<?>> d = new PriorityBlockingQueue<>();
    public final Cache e;
    public final Network f;
    /** Delivers responses on the main thread. */
    public final ResponseDelivery g = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    /** Network dispatchers, Volley's default of four. */
    public final j[] h = new j[4];
    /** Cache dispatcher. */
    public d_2 i;

    public o(Cache cache, Network network) {
        this.e = cache;
        this.f = network;
    }
}
