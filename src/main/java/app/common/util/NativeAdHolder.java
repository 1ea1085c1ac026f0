package app.common.util;

import android.content.Context;

import com.facebook.ads.NativeAd;

/**
 * A Facebook native ad and the context it is shown in.
 */
public class NativeAdHolder {
    public Context context;
    public NativeAd nativeAd;
}
