/*
 * Launcher. It builds both interstitials, starts their loads, then opens MainActivity and finishes
 * itself so Back never returns to it.
 */
package com.obmero.calleridnamelocationtracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.ads.InterstitialAd;

/**
 * Launcher. It creates and loads the two interstitials that the room list shows, then opens MainActivity.
 */
public class SplashActivity extends Activity {
    /**
     * These are static so the room list can reach them after this activity is gone. Each launch
     * replaces both.
     */
    public static com.google.android.gms.ads.InterstitialAd googleInterstitial;
    public static InterstitialAd facebookInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        googleInterstitial = new com.google.android.gms.ads.InterstitialAd(getString(R.string.google_interstitial));
        googleInterstitial.loadAd();
        facebookInterstitial = new InterstitialAd(this, getString(R.string.bf_interstitial));
        facebookInterstitial.loadAd();
        // The loads are started but not awaited.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
