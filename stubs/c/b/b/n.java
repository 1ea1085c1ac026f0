/* Stand-in for Volley's Request under its obfuscated name: Volley's own, with the fields BetweenActivity fills. */
package c.b.b;

import com.android.volley.Request;
import com.android.volley.Response;

public abstract class n<T> extends Request<T> {
    /** The queue it was added to. */
    public o i;
    /** Sequence number in that queue. */
    public int h;
    /** Should cache: Volley's default. */
    public boolean j = true;

    public n(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /** Adds a marker to the request's event log. */
    public void c(String tag) {
        addMarker(tag);
    }

    @Override
    protected void onFinish() {
        super.onFinish();
        // Finished requests leave the queue's current ones, as Volley's RequestQueue.finish does.
        synchronized (i.b) {
            i.b.remove(this);
        }
    }
}
