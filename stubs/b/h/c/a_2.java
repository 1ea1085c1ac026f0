/* Stand-in for ContextCompat under its obfuscated name: hands on to the support library. */
package b.h.c;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class a_2 {
    /** ContextCompat.checkSelfPermission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
