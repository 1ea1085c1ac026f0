/*
 * Runs a waiting screen between the room list and the video screen. It picks an ad source from the
 * "sax" room number, asks for camera and storage access, sends one GET request, and counts down
 * ten seconds. The request URL comes from decrypting encodedPayload, and the response and error
 * listeners are both given this activity. When the countdown ends, it moves to DisplayActivity
 * only if navigationEnabled is true and navigationInProgress is false. That move waits one more
 * second, picks a random entry of thumbnailList and passes it as the "Random" extra; back presses
 * clear both flags, which blocks the move.
 */
package com.obmero.calleridnamelocationtracker.GirlsCatagory;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import app.common.util.NativeAdHolder;
import app.common.util.NativeAdListener;
import app.common.util.NativeAdLoader;

import app.network.ActivityErrorListener;
import app.network.ActivityResponseListener;
import app.network.AesDecrypter;
import app.network.TokenRequest;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.obmero.calleridnamelocationtracker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BetweenActivity extends AppCompatActivity {
    /**
     * Shows the whole seconds left on each tick, then "00:00" when the countdown ends.
     */
    public TextView timerText;
    /**
     * maxIndex is set to 43 just before use, so randomIndex is drawn from 0 to 43 inclusive.
     */
    public int maxIndex, randomIndex;
    /**
     * Set true between the end of the countdown and the delayed move, so a second move cannot
     * start meanwhile. The delayed runnable and back presses clear it again.
     */
    public Boolean navigationInProgress = false;
    /**
     * Emptied in onCreate. The delayed move reads entry randomIndex, so every possible index is
     * valid only if the list holds at least 44 entries by then.
     */
    public ArrayList<String> thumbnailList;
    /**
     * The countdown's end opens DisplayActivity only when this is true; within this class it is
     * only ever set to false.
     */
    public Boolean navigationEnabled = false;

    /**
     * Read from the "sax" extra, and 0 when the extra is absent. Its parity picks which native ad
     * is loaded.
     */
    public int roomNumber;
    /**
     * Passed to AesDecrypter.decrypt twice: once for a debug log and once as the request URL.
     */
    public String encodedPayload = "BF600DAFE5CE5C8876A25FA6D93D1579068136D8C03439ECFF6310945DA2E2CE525279A7B7BF0C73B4716E668305FC56840D49F508D51004C0D258435C14E4424C89C0DD708CBD12344267E625AA2686";
    public String label;
    /** Its dispatchers start in onCreate and quit in onDestroy. */
    public RequestQueue requestQueue;

    /**
     * The list is created here, so the clear() in onCreate always has an instance to work on.
     */
    public BetweenActivity() {
        this.thumbnailList = new ArrayList<>();
    }

    /**
     * super is not called, so the back key does not leave this screen. It only clears both flags,
     * so the countdown's end will not open DisplayActivity.
     */
    @Override
    public void onBackPressed() {
        this.navigationInProgress = false;
        this.navigationEnabled = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.between_activity);

        // For example, room 3 gives 3 (odd, Facebook native ad) and room 4 gives 4 (even,
        // NativeAdLoader). A missing extra gives 0, which takes the even branch.
        roomNumber = getIntent().getIntExtra("sax", 0);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        // Ads load only when there is an active network that is connected or connecting. Offline,
        // neither ad branch runs.
        if (isConnected) {
            // Even numbers fill google_nativelay through NativeAdLoader; odd numbers build a
            // Facebook NativeAd for native_ad_container.
            if (roomNumber % 2 == 0) {
                LinearLayout nativeAd = findViewById(R.id.google_nativelay);
                NativeAdLoader loader = new NativeAdLoader();
                loader.load(this, nativeAd);
            } else {
                NativeAdLayout nativeAd = findViewById(R.id.native_ad_container);
                NativeAdHolder nativeAdHolder = new NativeAdHolder();
                nativeAdHolder.context = this;
                // The network state is read again before the Facebook ad is built, and the ad is
                // skipped if the network has gone away in between.
                NetworkInfo holderNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (holderNetwork != null && holderNetwork.isConnectedOrConnecting()) {
                    Context holderContext = nativeAdHolder.context;
                    // The placement ID comes from the string resource bf_native, resolved through
                    // the holder's context.
                    NativeAd facebookNativeAd = new NativeAd(holderContext, holderContext.getResources().getString(R.string.bf_native));
                    nativeAdHolder.nativeAd = facebookNativeAd;
                    NativeAdListener adListener = new NativeAdListener(nativeAdHolder, nativeAd);
                    // The listener is attached through the load config, so the ad's load events
                    // reach NativeAdListener along with the holder and the container view.
                    facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig().withAdListener(adListener).build());
                }
            }
        }

        // Only permissions not yet granted are requested. For example, if storage is granted and
        // camera is not, the dialog asks for camera alone; if both are granted, no dialog appears.
        int accessCAMERA = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int writeExternal = ContextCompat.checkSelfPermission(BetweenActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (writeExternal != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (accessCAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // Request code 4 ties this request to the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 4);
        }

        this.timerText = findViewById(R.id.timer_txt);
        ImageView back = findViewById(R.id.back);

        // Tapping the on-screen back image clears both flags and then calls onBackPressed, which
        // does not finish the activity either.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationInProgress = false;
                navigationEnabled = navigationInProgress;
                BetweenActivity.this.onBackPressed();
            }
        });

        // The list starts empty on each creation of the activity.
        this.thumbnailList.clear();
        // The decrypted value is logged under the tag "gggg" at debug level.
        Log.d("gggg", "getThumbsList_glitter: " + AesDecrypter.decrypt(encodedPayload));

        // Each activity instance builds its own queue, with a disk cache in the "volley" folder
        // under the app cache directory and HurlStack for HTTP.
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(getCacheDir(), "volley");
        requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), network);

        // Stop any running dispatchers, then start the cache dispatcher and the network dispatchers
        requestQueue.start();


        // TokenRequest receives the activity along with the GET method and the decrypted URL. The
        // success and error listeners also receive the activity, so their results go back to this
        // instance.
        Request<String> stringRequest = new TokenRequest(BetweenActivity.this,
                Request.Method.GET, AesDecrypter.decrypt(encodedPayload),
                new ActivityResponseListener(BetweenActivity.this),
                new ActivityErrorListener(BetweenActivity.this));

        // Register the request with the queue and route it to the cache or network queue
        requestQueue.add(stringRequest);


        // Ten seconds in total, with a tick every second. A tick with 9400 ms left shows 9400 /
        // 1000 = "9" because the integer division drops the fraction.
        new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                BetweenActivity.this.timerText.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                BetweenActivity.this.timerText.setText("00:00");
                // The move starts only if it is not already in progress and navigation is enabled.
                // After a back press both flags are false, so the move is skipped.
                if (!BetweenActivity.this.navigationInProgress && BetweenActivity.this.navigationEnabled) {
                    BetweenActivity.this.navigationInProgress = true;

                    // The extra 1000 ms delay runs on a Handler created on the main thread, where
                    // the countdown callbacks arrive.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            BetweenActivity.this.maxIndex = 43;
                            // nextInt(44) returns a value from 0 to 43, so any of 44 positions can
                            // be chosen.
                            BetweenActivity.this.randomIndex = new Random().nextInt(BetweenActivity.this.maxIndex + 1);
                            BetweenActivity.this.navigationInProgress = false;

                            Intent resultIntent = new Intent(BetweenActivity.this, DisplayActivity.class);
                            // The chosen entry becomes the "Random" extra that DisplayActivity
                            // uses as its video URI.
                            resultIntent.putExtra("Random", BetweenActivity.this.thumbnailList.get(BetweenActivity.this.randomIndex));
                            BetweenActivity.this.startActivity(resultIntent);
                            // Finishing here means leaving DisplayActivity does not return to this
                            // waiting screen.
                            BetweenActivity.this.finish();

                        }
                    }, 1000L);
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dispatchers started in onCreate quit here, so they do not pile up with each creation.
        requestQueue.stop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 is handled: it marks this activity's result as RESULT_OK with an
        // empty intent. Other codes are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 4 matches the request made in onCreate.
        if (requestCode == 4) {
            Map<String, Integer> perms = new HashMap<>();
            // Both permissions default to granted, so a permission that was not part of this
            // request, because it was already granted, is not counted as denied.
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // An empty result array, as when the dialog is dismissed, skips every check.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                if (perms.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                        perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    // The toast needs both permissions still denied. For example, camera denied
                    // and storage granted fails the earlier check, but the && here is false, so no
                    // toast is shown.
                    if (ContextCompat.checkSelfPermission(BetweenActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(BetweenActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(BetweenActivity.this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
