/* Stand-in for Volley's CacheDispatcher under its obfuscated name: Volley's own, with f as its quit flag. */
package c.b.b;

import com.android.volley.Cache;
import com.android.volley.CacheDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

public class d_2 extends CacheDispatcher {
    /** Set, then interrupt: the dispatcher quits. */
    public volatile boolean f;
    private boolean quitting;

    public d_2(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue, Cache cache, ResponseDelivery delivery) {
        super(cacheQueue, networkQueue, cache, delivery);
    }

    @Override
    public void interrupt() {
        if (f && !quitting) {
            quitting = true;
            // Volley's quit() sets its own flag and interrupts again.
            quit();
        } else {
            super.interrupt();
        }
    }
}
