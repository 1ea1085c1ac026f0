/*
 * Stand-in for Google Mobile Ads' interstitial (not served; an ad service is not rebuilt). There is no ad
 * server, so every load ends unfilled; only a test's own call of markLoaded() marks one loaded.
 */
package com.google.android.gms.ads;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(String adUnitId) {
    }

    /** Load: unfilled. */
    public void loadAd() {
        loaded = false;
    }

    /** Is an ad loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Show: a shown ad is used up. */
    public void show() {
        loaded = false;
    }

    /** Marks an ad loaded: for tests only. */
    public void markLoaded() {
        loaded = true;
    }
}
