/* Stand-in for Volley's NetworkDispatcher under its obfuscated name: Volley's own, with f as its quit flag. */
package c.b.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

public class j extends NetworkDispatcher {
    /** Set, then interrupt: the dispatcher quits. */
    public volatile boolean f;
    private boolean quitting;

    public j(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery) {
        super(queue, network, cache, delivery);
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
