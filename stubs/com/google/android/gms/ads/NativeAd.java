/*
 * Stand-in for Google Mobile Ads' native ad (not served; an ad service is not rebuilt). There is no ad
 * server, so every load ends unfilled; only a test's own call of fillNextLoad() fills the next load.
 */
package com.google.android.gms.ads;

public class NativeAd {
    private static String filled;

    /** Headline. */
    public final String headline;

    private NativeAd(String headline) {
        this.headline = headline;
    }

    /** Loads a native ad: null when unfilled. */
    public static NativeAd load(String adUnitId) {
        NativeAd ad = filled == null ? null : new NativeAd(filled);
        filled = null;
        return ad;
    }

    /** Fills the next load with this headline: for tests only. */
    public static void fillNextLoad(String headline) {
        filled = headline;
    }
}
