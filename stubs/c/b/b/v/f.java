/* Stand-in for Volley's HurlStack under its obfuscated name: Volley's own. */
package c.b.b.v;

import com.android.volley.toolbox.HurlStack;

public class f extends HurlStack {
    /** Called by BetweenActivity.onBackPressed, which uses no result: it only returns. */
    public static void a() {
    }
}
