/*
 * Robolectric tests that walk the app as a user does, from the launcher to MainActivity and then
 * to the room list. The follow() helper checks each screen's next started activity and brings it
 * up. The tests check the fourteen rooms and which interstitial each room parity shows. They also
 * check Back, and that the Google native ad appears only when a network is active.
 */
package com.obmero.calleridnamelocationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.NativeAd;
import com.obmero.calleridnamelocationtracker.GirlsCatagory.BetweenActivity;
import com.obmero.calleridnamelocationtracker.GirlsCatagory.ListgirlsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Start, the room list, its rooms and its Back, as a person goes through them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Follows an activity's next start into a created and resumed activity. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // This pops the intent from the shadow. If nothing was started, next is null and the next
        // line fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() runs create through resume, so the new screen's views can be clicked.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static ListgirlsActivity openRoomList() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The launcher must finish itself during onCreate.
        assertTrue(splash.isFinishing());
        MainActivity main = follow(splash, MainActivity.class);
        main.findViewById(R.id.rooms).performClick();
        return follow(main, ListgirlsActivity.class);
    }

    @Test
    public void startGoesThroughMainToTheFourteenRooms() {
        ListgirlsActivity list = openRoomList();
        assertNotNull(SplashActivity.googleInterstitial);
        assertNotNull(SplashActivity.facebookInterstitial);
        for (int room = 1; room <= 14; room++) {
            // Looks up the ids room1 to room14 by name. A missing id gives 0 and a null view,
            // which fails the test.
            int id = list.getResources().getIdentifier("room" + room, "id", list.getPackageName());
            assertEquals(View.VISIBLE, list.findViewById(id).getVisibility());
        }
        // Expects this directory on external storage once the room list has opened.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Fake Video Call").isDirectory());
        System.out.println("Started: SplashActivity -> MainActivity -> ListgirlsActivity with 14 rooms");
    }

    @Test
    public void roomsOpenTheWaitingScreenWithTheirNumberAndTheirInterstitial() {
        ListgirlsActivity list = openRoomList();
        // Marks the ad loaded so showing it becomes visible to the test, because show() clears the
        // flag.
        SplashActivity.googleInterstitial.markLoaded();
        list.findViewById(R.id.room4).performClick();
        assertEquals(4, follow(list, BetweenActivity.class).roomNumber);
        // Room 4 is even, so the flag stays set.
        assertTrue("an even room leaves the Google interstitial", SplashActivity.googleInterstitial.isLoaded());
        list.findViewById(R.id.room3).performClick();
        assertEquals(3, follow(list, BetweenActivity.class).roomNumber);
        // Room 3 is odd, so the ad was shown and the flag is cleared.
        assertFalse("an odd room shows the Google interstitial", SplashActivity.googleInterstitial.isLoaded());
    }

    @Test
    public void roomListBackOpensMainAndFinishes() {
        ListgirlsActivity list = openRoomList();
        list.findViewById(R.id.back).performClick();
        follow(list, MainActivity.class);
        assertTrue(list.isFinishing());
    }

    @Test
    public void roomListShowsTheGoogleNativeAdOnlyOnline() {
        // A fill serves one load only, since load() clears it.
        NativeAd.fillNextLoad("Ad");
        ViewGroup ad = openRoomList().findViewById(R.id.google_nativelay);
        assertEquals(1, ad.getChildCount());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        NativeAd.fillNextLoad("Ad");
        ad = openRoomList().findViewById(R.id.google_nativelay);
        assertEquals(0, ad.getChildCount());
        // The fill from before is still unused, which proves the offline list never called load().
        assertNotNull("offline, no ad was asked for", NativeAd.load(""));
    }
}
