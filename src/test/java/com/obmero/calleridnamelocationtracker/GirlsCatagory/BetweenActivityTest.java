/*
 * Robolectric tests of the waiting screen. Each test opens it with a room number in the "sax"
 * extra, and the list tests point its request at a ListServer started for each test on a free
 * local port. Volley delivers from background threads, so await() pumps the main looper until a
 * condition holds. countDown() advances the looper's clock so the countdown runs with no real
 * waiting. The tests cover the list filling and the call opening after eleven seconds, Back
 * stopping it, and the error path. They also cover which native ad each room parity asks for,
 * offline behaviour, and the permission request.
 */
package com.obmero.calleridnamelocationtracker.GirlsCatagory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.NativeAd;
import com.obmero.calleridnamelocationtracker.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import server.ListServer;

/** The waiting screen: its ad, permissions, list request and countdown. */
@RunWith(RobolectricTestRunner.class)
public class BetweenActivityTest {

    /**
     * The room number goes in as the "sax" extra.
     */
    static BetweenActivity open(int sax, String payload) {
        ActivityController<BetweenActivity> controller =
                Robolectric.buildActivity(BetweenActivity.class, new Intent().putExtra("sax", sax));
        if (payload != null) {
            // Set before setup() so onCreate requests this address. A null argument leaves the
            // field as the activity sets it.
            controller.get().encodedPayload = payload;
        }
        BetweenActivity activity = controller.setup().get();
        // The permission request is the first activity it starts.
        shadowOf(activity).getNextStartedActivity();
        return activity;
    }

    /** Lets Volley's dispatcher threads deliver to the main thread. */
    static void await(BooleanSupplier delivered) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, and then it returns without failing.
        // The caller's assertions catch a timeout.
        for (int i = 0; i < 500 && !delivered.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static void countDown(Duration duration) {
        // Runs every main-looper task due within the duration, so timers fire at once.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    HttpServer server;

    @Before
    public void startListServer() throws IOException {
        // Port 0 takes any free port, so tests don't depend on a fixed one.
        server = ListServer.start(0);
    }

    @After
    public void stopListServer() {
        // Stops at once, with no wait for open exchanges.
        server.stop(0);
    }

    BetweenActivity openWithTheList() throws InterruptedException {
        BetweenActivity activity = open(4, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // ActivityResponseListener turns the flag on only after every list entry is added.
        await(() -> activity.navigationEnabled);
        return activity;
    }

    @Test
    public void listFromTheServerOpensTheCallAfterTheCountdown() throws Exception {
        BetweenActivity activity = openWithTheList();
        // 44 is one address for each line of stubs/server/videos.txt.
        assertEquals(44, activity.thumbnailList.size());
        countDown(Duration.ofSeconds(10));
        // After 10 s the timer reads 00:00, but nothing starts until the eleventh second.
        assertEquals("00:00", ((TextView) activity.findViewById(R.id.timer_txt)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        countDown(Duration.ofSeconds(1));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), call.getComponent().getClassName());
        // The call receives one of the listed addresses in the "Random" extra.
        assertTrue(activity.thumbnailList.contains(call.getStringExtra("Random")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backBeforeTheEndKeepsTheCallFromOpening() throws Exception {
        BetweenActivity activity = openWithTheList();
        countDown(Duration.ofSeconds(5));
        // Five seconds in, the text shows the whole seconds left, not the mm:ss form seen at the
        // end.
        assertEquals("whole seconds left", "4", ((TextView) activity.findViewById(R.id.timer_txt)).getText().toString());
        activity.findViewById(R.id.back).performClick();
        // Seven more seconds goes past the 11 s mark, yet no call starts after Back.
        countDown(Duration.ofSeconds(7));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shippedPayloadEndsInTheErrorListenerAndOpensNothing() throws Exception {
        // Leaves the payload as the activity sets it. The test expects that request to reach the
        // error listener.
        BetweenActivity activity = open(4, null);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error connecting", ShadowToast.getTextOfLatestToast());
        // Even past the countdown, navigation stays off, so no call starts.
        countDown(Duration.ofSeconds(11));
        assertFalse(activity.navigationEnabled);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void evenRoomShowsTheGoogleNativeAdOddRoomAsksFacebook() {
        // The even room uses up this fill, so the odd room's Google load would be unfilled anyway.
        NativeAd.fillNextLoad("Ad");
        BetweenActivity even = open(2, null);
        assertEquals(1, ((ViewGroup) even.findViewById(R.id.google_nativelay)).getChildCount());
        BetweenActivity odd = open(3, null);
        // Gives the Facebook ad a second, and its container is still empty afterwards.
        countDown(Duration.ofSeconds(1));
        assertEquals(0, ((ViewGroup) odd.findViewById(R.id.native_ad_container)).getChildCount());
        assertEquals(0, ((ViewGroup) odd.findViewById(R.id.google_nativelay)).getChildCount());
    }

    @Test
    public void offlineNoAdIsAskedFor() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the app is offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        NativeAd.fillNextLoad("Ad");
        BetweenActivity activity = open(2, null);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.google_nativelay)).getChildCount());
        // The fill is still unused, which proves no load was made offline.
        assertNotNull("offline, no ad was asked for", NativeAd.load(""));
    }

    @Test
    public void asksForBothPermissionsAndToastsOnlyWhenBothStayDenied() {
        BetweenActivity activity = open(2, null);
        // Both permissions go in one request with request code 4.
        assertEquals(4, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        int denied = PackageManager.PERMISSION_DENIED;

        // The shadow now reports the camera as granted, so one denial in the result is not enough
        // for the toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(4, asked, new int[]{denied, PackageManager.PERMISSION_GRANTED});
        assertFalse(ShadowToast.showedToast("Go to settings and enable permissions"));

        // With the camera denied again, both stay denied, and the toast appears.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(4, asked, new int[]{denied, denied});
        assertTrue(ShadowToast.showedToast("Go to settings and enable permissions"));
    }
}
