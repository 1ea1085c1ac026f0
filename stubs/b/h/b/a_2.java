/* Stand-in for ActivityCompat under its obfuscated name: hands on to the support library. */
package b.h.b;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class a_2 {
    /** ActivityCompat.requestPermissions. */
    public static void c(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
