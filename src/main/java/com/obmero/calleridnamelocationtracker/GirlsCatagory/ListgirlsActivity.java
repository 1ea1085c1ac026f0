/*
 * Shows a grid of fourteen room images. Tapping a room animates it, opens BetweenActivity with the
 * room number as the "sax" extra, and may show an interstitial ad kept in static fields of
 * SplashActivity. Odd rooms use googleInterstitial and even rooms use facebookInterstitial;
 * BetweenActivity pairs them the other way, loading the Facebook native ad for odd numbers. On
 * creation it loads a native ad when online, logs each ItemList entry and creates a "Fake Video
 * Call" folder on external storage if it is absent. Back, from the key or the back image, opens
 * MainActivity, finishes, and may show googleInterstitial.
 */
package com.obmero.calleridnamelocationtracker.GirlsCatagory;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import android.support.v7.app.AppCompatActivity;

import app.common.util.ItemList;
import app.common.util.NativeAdLoader;

import com.obmero.calleridnamelocationtracker.MainActivity;
import com.obmero.calleridnamelocationtracker.R;
import com.obmero.calleridnamelocationtracker.SplashActivity;

import java.io.File;

public class ListgirlsActivity extends AppCompatActivity implements View.OnClickListener {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listgirls);

        // The native ad loads only with an active network that is connected or connecting;
        // offline, the container is left alone.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            LinearLayout nativeAd = findViewById(R.id.google_nativelay);
            NativeAdLoader loader = new NativeAdLoader();
            loader.load(this, nativeAd);
        }

        // Each entry of the shared static ItemList.items is logged under the tag "Develop" at
        // error level.
        for (int i = 0; i < ItemList.items.size(); i++) {
            Log.e("Develop", "onCreate: " + ItemList.items.get(i));
        }

        // The folder sits at the root of external storage. mkdirs also creates any missing parent
        // folders, and nothing happens when the folder is already there.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Fake Video Call");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // Init Room


        ImageView roomone = findViewById(R.id.room1);
        // Each room view is looked up by its own ID; the ID is what onClick later switches on.
        ImageView roomTwo = findViewById(R.id.room2);
        ImageView roomthree = findViewById(R.id.room3);
        ImageView roomfour = findViewById(R.id.room4);
        ImageView roomfive = findViewById(R.id.room5);
        ImageView roomsix = findViewById(R.id.room6);
        ImageView roomseven = findViewById(R.id.room7);
        ImageView roomeight = findViewById(R.id.room8);
        ImageView roomnine = findViewById(R.id.room9);
        ImageView room10 = findViewById(R.id.room10);
        ImageView room11 = findViewById(R.id.room11);
        ImageView room12 = findViewById(R.id.room12);
        ImageView room13 = findViewById(R.id.room13);
        ImageView room14 = findViewById(R.id.room14);


        // The activity itself is the listener for all fourteen rooms, so one onClick serves them
        // all and tells them apart by view ID.
        roomone.setOnClickListener(this);
        roomTwo.setOnClickListener(this);
        roomthree.setOnClickListener(this);
        roomfour.setOnClickListener(this);
        roomfive.setOnClickListener(this);
        roomsix.setOnClickListener(this);
        roomseven.setOnClickListener(this);
        roomeight.setOnClickListener(this);
        roomnine.setOnClickListener(this);

        room10.setOnClickListener(this);
        room11.setOnClickListener(this);
        room12.setOnClickListener(this);
        room13.setOnClickListener(this);
        room14.setOnClickListener(this);

        // The back image goes through the same onBackPressed as the hardware key.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started before this screen finishes, so going back always leads to a new
        // MainActivity.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        // The interstitial is shown after finish(), and only when it is non-null and isLoaded() returns
        // true.
        if (SplashActivity.googleInterstitial != null && SplashActivity.googleInterstitial.isLoaded()) {
            SplashActivity.googleInterstitial.show();
        }
    }

    @Override
    public void onClick(View view) {
        // IDs outside these fourteen cases match nothing and the tap does nothing. The back image
        // has its own listener, so it never reaches this switch.
        switch (view.getId()) {

            // Room 1 sends 1, an odd number, so BetweenActivity loads the Facebook native ad. This
            // branch shows googleInterstitial only when it is non-null and loaded.
            case R.id.room1:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                Intent roomone = new Intent(this, BetweenActivity.class);
                roomone.putExtra("sax", 1);
                startActivity(roomone);
                if (SplashActivity.googleInterstitial != null && SplashActivity.googleInterstitial.isLoaded()) {
                    SplashActivity.googleInterstitial.show();
                }
                // Each case returns at once, so no case falls through into the next room's launch.
                return;


            // Room 2 sends 2, an even number, so BetweenActivity uses NativeAdLoader. The Facebook
            // interstitial is checked for null and isAdLoaded before show().
            case R.id.room2:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                Intent roomtwo = new Intent(this, BetweenActivity.class);
                roomtwo.putExtra("sax", 2);
                startActivity(roomtwo);
                try {
                    if (SplashActivity.facebookInterstitial != null && SplashActivity.facebookInterstitial.isAdLoaded()) {
                        SplashActivity.facebookInterstitial.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // Odd room 3 repeats room 1's pattern: the "sax" extra is 3, followed by the google
            // interstitial check.
            case R.id.room3:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                Intent roomthree = new Intent(this, BetweenActivity.class);
                roomthree.putExtra("sax", 3);
                startActivity(roomthree);
                if (SplashActivity.googleInterstitial != null && SplashActivity.googleInterstitial.isLoaded()) {
                    SplashActivity.googleInterstitial.show();
                }
                return;

            // Even room 4 repeats room 2's pattern with "sax" 4 and the guarded Facebook
            // interstitial.
            case R.id.room4:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                Intent roomfour = new Intent(this, BetweenActivity.class);
                roomfour.putExtra("sax", 4);
                startActivity(roomfour);
                try {
                    if (SplashActivity.facebookInterstitial != null && SplashActivity.facebookInterstitial.isAdLoaded()) {
                        SplashActivity.facebookInterstitial.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // The animation is started on the tapped view before the new screen is launched, and
            // the interstitial is shown over BetweenActivity once that has been started.
            case R.id.room5:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                Intent roomfive = new Intent(this, BetweenActivity.class);
                roomfive.putExtra("sax", 5);
                startActivity(roomfive);
                if (SplashActivity.googleInterstitial != null && SplashActivity.googleInterstitial.isLoaded()) {
                    SplashActivity.googleInterstitial.show();
                }
                return;

            case R.id.room6:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                Intent roomsix = new Intent(this, BetweenActivity.class);
                roomsix.putExtra("sax", 6);
                startActivity(roomsix);
                try {
                    if (SplashActivity.facebookInterstitial != null && SplashActivity.facebookInterstitial.isAdLoaded()) {
                        SplashActivity.facebookInterstitial.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;


            // Room 7 sends 7; 7 % 2 is 1, so BetweenActivity takes its Facebook native ad branch.
            case R.id.room7:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                Intent roomseven = new Intent(this, BetweenActivity.class);
                roomseven.putExtra("sax", 7);
                startActivity(roomseven);
                if (SplashActivity.googleInterstitial != null && SplashActivity.googleInterstitial.isLoaded()) {
                    SplashActivity.googleInterstitial.show();
                }
                return;

            // Room 8 sends 8; 8 % 2 is 0, so BetweenActivity loads its native ad through
            // NativeAdLoader.
            case R.id.room8:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                Intent roomeight = new Intent(this, BetweenActivity.class);
                roomeight.putExtra("sax", 8);
                startActivity(roomeight);
                try {
                    if (SplashActivity.facebookInterstitial != null && SplashActivity.facebookInterstitial.isAdLoaded()) {
                        SplashActivity.facebookInterstitial.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case R.id.room9:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                Intent roomnine = new Intent(this, BetweenActivity.class);
                roomnine.putExtra("sax", 9);
                startActivity(roomnine);
                if (SplashActivity.googleInterstitial != null && SplashActivity.googleInterstitial.isLoaded()) {
                    SplashActivity.googleInterstitial.show();
                }
                return;

            // From room 10 onward the pattern continues: even rooms get the Facebook interstitial
            // inside try/catch, odd rooms the unguarded google check.
            case R.id.room10:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                Intent room10 = new Intent(this, BetweenActivity.class);
                room10.putExtra("sax", 10);
                startActivity(room10);
                try {
                    if (SplashActivity.facebookInterstitial != null && SplashActivity.facebookInterstitial.isAdLoaded()) {
                        SplashActivity.facebookInterstitial.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // Unlike the Facebook branches, the google interstitial call has no try/catch, so an
            // exception from show() would leave onClick.
            case R.id.room11:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                Intent room11 = new Intent(this, BetweenActivity.class);
                room11.putExtra("sax", 11);
                startActivity(room11);
                if (SplashActivity.googleInterstitial != null && SplashActivity.googleInterstitial.isLoaded()) {
                    SplashActivity.googleInterstitial.show();
                }
                return;

            case R.id.room12:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                Intent room12 = new Intent(this, BetweenActivity.class);
                room12.putExtra("sax", 12);
                startActivity(room12);
                try {
                    if (SplashActivity.facebookInterstitial != null && SplashActivity.facebookInterstitial.isAdLoaded()) {
                        SplashActivity.facebookInterstitial.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case R.id.room13:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                Intent room13 = new Intent(this, BetweenActivity.class);
                room13.putExtra("sax", 13);
                startActivity(room13);
                if (SplashActivity.googleInterstitial != null && SplashActivity.googleInterstitial.isLoaded()) {
                    SplashActivity.googleInterstitial.show();
                }
                return;

            // Room 14 is the last case; the "sax" values run from 1 to 14, one for each room view.
            case R.id.room14:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.viewpush));
                Intent room14 = new Intent(this, BetweenActivity.class);
                room14.putExtra("sax", 14);
                startActivity(room14);
                try {
                    if (SplashActivity.facebookInterstitial != null && SplashActivity.facebookInterstitial.isAdLoaded()) {
                        SplashActivity.facebookInterstitial.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
