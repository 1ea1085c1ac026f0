/* Stand-in for Volley's BasicNetwork under its obfuscated name: Volley's own. */
package c.b.b.v;

import com.android.volley.toolbox.BasicNetwork;

public class b_2 extends BasicNetwork {
    public b_2(f stack) {
        super(stack);
    }
}
