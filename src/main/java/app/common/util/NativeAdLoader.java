package app.common.util;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.NativeAd;
import com.obmero.calleridnamelocationtracker.R;

/**
 * Loads the Google native ad into a layout. An unfilled load leaves the layout empty.
 */
public class NativeAdLoader {
    public void load(Activity activity, LinearLayout layout) {
        NativeAd ad = NativeAd.load(activity.getString(R.string.google_native));
        if (ad != null) {
            TextView headline = new TextView(activity);
            headline.setText(ad.headline);
            layout.addView(headline);
        }
    }
}
