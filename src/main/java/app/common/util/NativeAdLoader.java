package app.common.util;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.c.b.b.a.k;

import com.obmero.calleridnamelocationtracker.R;

/**
 * Loads the Google native ad into a layout. An unfilled load leaves the layout empty.
 */
public class NativeAdLoader {
    public void load(Activity activity, LinearLayout layout) {
        k ad = k.b(activity.getString(R.string.google_native));
        if (ad != null) {
            TextView headline = new TextView(activity);
            headline.setText(ad.a);
            layout.addView(headline);
        }
    }
}
