/*
 * Builds a view for the holder's Facebook native ad once the SDK reports it loaded: a vertical
 * stack of headline, media and call-to-action button, added to the given layout and registered
 * with the SDK. Errors are only logged. onAdLoaded reads the ad and context from the holder, not
 * from its callback argument, so the holder must be filled before the load completes.
 */
package app.common.util;

import android.content.Context;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

/**
 * Shows the holder's Facebook native ad in the layout once it has loaded. An error leaves the layout empty.
 */
public class NativeAdListener implements com.facebook.ads.NativeAdListener {
    private final NativeAdHolder holder;
    private final NativeAdLayout layout;

    public NativeAdListener(NativeAdHolder holder, NativeAdLayout layout) {
        this.holder = holder;
        this.layout = layout;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Uses the holder's ad, so it must be the same ad whose load reported here.
        NativeAd nativeAd = holder.nativeAd;
        Context context = holder.context;
        LinearLayout adView = new LinearLayout(context);
        adView.setOrientation(LinearLayout.VERTICAL);
        TextView headline = new TextView(context);
        headline.setText(nativeAd.getAdHeadline());
        MediaView media = new MediaView(context);
        Button action = new Button(context);
        action.setText(nativeAd.getAdCallToAction());
        // The add order sets the on-screen order, with the headline on top and the button at the
        // bottom.
        adView.addView(headline);
        adView.addView(media);
        adView.addView(action);
        layout.addView(adView);
        // The whole container takes taps, and the MediaView is where the SDK draws the ad's media.
        nativeAd.registerViewForInteraction(adView, media);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only logs, so the layout gets no child.
        Log.e("gggg", "onError: " + adError.getErrorMessage());
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
