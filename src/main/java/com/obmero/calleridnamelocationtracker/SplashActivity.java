package com.obmero.calleridnamelocationtracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import c.c.b.b.a.i;

import com.facebook.ads.InterstitialAd;

/**
 * Launcher. It creates and loads the two interstitials that the room list shows, then opens MainActivity.
 */
public class SplashActivity extends Activity {
    public static i googleInterstitial;
    public static InterstitialAd facebookInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        googleInterstitial = new i(getString(R.string.google_interstitial));
        googleInterstitial.b();
        facebookInterstitial = new InterstitialAd(this, getString(R.string.bf_interstitial));
        facebookInterstitial.loadAd();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
