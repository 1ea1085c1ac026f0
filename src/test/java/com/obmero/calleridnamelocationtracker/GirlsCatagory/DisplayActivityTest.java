/*
 * Robolectric tests of the call screen. Each test registers two cameras, a back one at id 0 and a
 * front one at id 1, then starts DisplayActivity with a video address in the "Random" extra. The
 * video view's prepared, completion and error listeners are fired by hand through its shadow. The
 * tests check the camera preview, the toasts and finishing. They also check the mute, speaker and
 * disconnect buttons against AudioManager's music stream.
 */
package com.obmero.calleridnamelocationtracker.GirlsCatagory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.obmero.calleridnamelocationtracker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

/** The video call: playback, the user's camera, and the call controls. */
@RunWith(RobolectricTestRunner.class)
public class DisplayActivityTest {
    /**
     * The shadow video view records this address, and the test only compares it.
     */
    static final String VIDEO = "http://127.0.0.1:8080/videos/call1.mp4";

    static ActivityController<DisplayActivity> call(String random) {
        // A default CameraInfo has facing 0, which is CAMERA_FACING_BACK, so id 0 is the back
        // camera.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        // setup() runs create through resume before any listener is fired.
        return Robolectric.buildActivity(DisplayActivity.class, new Intent().putExtra("Random", random)).setup();
    }

    static ShadowVideoView video(DisplayActivity activity) {
        return shadowOf(activity.videoView);
    }

    @After
    public void clearCameras() {
        // ShadowCamera keeps camera info statically, so it is cleared after each test.
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void preparedCallShowsTheUsersOwnCamera() {
        ActivityController<DisplayActivity> controller = call(VIDEO);
        DisplayActivity activity = controller.get();
        assertEquals(VIDEO, video(activity).getVideoURIString());
        // The connecting text shows until the video is prepared.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_con).getVisibility());
        video(activity).getOnPreparedListener().onPrepared(new MediaPlayer());
        // Camera1 scans ids for a front-facing camera, so with this setup it opens id 1.
        assertEquals("the front camera", 1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.camera).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.camera1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_con).getVisibility());
        // Runs the teardown callbacks after the camera has opened.
        controller.pause().stop().destroy();
    }

    @Test
    public void completionEndsTheCallASecondLater() {
        DisplayActivity activity = call(VIDEO).get();
        video(activity).getOnPreparedListener().onPrepared(new MediaPlayer());
        video(activity).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertEquals("Call Ended..", ShadowToast.getTextOfLatestToast());
        // The screen is not finishing yet, because the end comes one second after completion.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playbackErrorClosesWithAllLinesBusy() {
        DisplayActivity activity = call(VIDEO).get();
        // Any error codes will do. The test expects the screen to finish and the toast to read
        // "All Line Busy".
        video(activity).getOnErrorListener().onError(new MediaPlayer(), 1, 0);
        assertTrue(activity.isFinishing());
        assertEquals("All Line Busy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingAddressShowsErrorConnecting() {
        // With no address, the screen only shows the toast.
        call(null);
        assertEquals("Error connecting", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void muteSpeakerAndDisconnect() {
        DisplayActivity activity = call(VIDEO).get();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        ImageView mute = activity.findViewById(R.id.unmute);
        mute.performClick();
        // Mute sets the music stream to 0, and a second click raises it above 0 again, with the
        // icon following each state.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.btn_mic_mute, shadowOf(mute.getDrawable()).getCreatedFromResId());
        mute.performClick();
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);
        assertEquals(R.drawable.btn_mic, shadowOf(mute.getDrawable()).getCreatedFromResId());

        ImageView speaker = activity.findViewById(R.id.speaker);
        speaker.performClick();
        // The speaker button also sets the music stream to 0.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.btn_vol_mute, shadowOf(speaker.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.disconect).performClick();
        // Disconnect finishes the call screen at once.
        assertTrue(activity.isFinishing());
    }
}
