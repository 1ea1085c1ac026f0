/*
 * Plays full screen the video whose URI arrives in the "Random" extra, next to camera previews and
 * call-style controls. Once playback is prepared, it starts cameraView's implementation,
 * rebuilding it as Camera1 if start fails, stops and hides secondCameraView, and sets prepared.
 * Music volume is raised for this screen and restored in onDestroy. The mic and speaker buttons
 * share the unmuted flag to switch that volume. The screen closes on disconnect, on back, on a
 * playback error, or one second after playback ends.
 */
package com.obmero.calleridnamelocationtracker.GirlsCatagory;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.cameraview.Camera1;
import com.google.android.cameraview.CameraView;
import com.google.android.cameraview.SurfaceViewPreview;
import com.obmero.calleridnamelocationtracker.R;

public class DisplayActivity extends Activity {

    public ImageView unmuteButton, disconnectButton, speakerButton;
    /**
     * Holds the "Random" extra as sent by BetweenActivity, and is parsed as the video URI.
     */
    public String videoUri;
    public CameraView cameraView, secondCameraView;
    public TextView connectingText;
    public VideoView videoView;
    /**
     * Set only in onPrepared. The completion handler closes the screen only when it is true.
     */
    public boolean prepared = false;
    /**
     * Shared by both toggle buttons, so each button flips the state the other one last set.
     */
    public boolean unmuted = true;
    public AudioManager audioManager;
    /** Music volume from before this screen, set back in onDestroy. */
    public int originalVolume;


    @Override
    public void onDestroy() {
        super.onDestroy();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
        // stop() runs on both views' impl here. secondCameraView already got it in onPrepared, so it
        // can run twice on that view.
        cameraView.impl.stop();

        // After the two stop() calls the camera views are released here, after the volume has been
        // restored.
        secondCameraView.impl.stop();
    }

    @Override
    public void onBackPressed() {

        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer);
        Window window = getWindow();
        // Fullscreen hides the status bar for the whole activity window.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        videoUri = getIntent().getStringExtra("Random");

        cameraView = findViewById(R.id.camera);
        secondCameraView = findViewById(R.id.camera1);
        connectingText = findViewById(R.id.txt_con);
        unmuteButton = findViewById(R.id.unmute);
        disconnectButton = findViewById(R.id.disconect);
        speakerButton = findViewById(R.id.speaker);
        videoView = findViewById(R.id.wb_vid);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Music volume is set to 20 with flags 0, so no volume UI appears. Both toggles switch
        // between 0 and this same 20. The volume from before is kept for onDestroy.
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 20, 0);

        // Any exception in this block skips the remaining listener setup and playback start and
        // only shows a toast. The button listeners below are still set.
        try {

            // The controller is built and anchored, but the view is given null, so no playback
            // controls appear.
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            Uri video = Uri.parse(videoUri);
            videoView.setMediaController(null);
            videoView.setVideoURI(video);

            // When playback ends, a toast shows "Call Ended.." and the screen closes one second
            // later.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Toast.makeText(DisplayActivity.this, "Call Ended..", Toast.LENGTH_SHORT).show();
                    Log.e("---vvh---", "onCompletion");

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The close happens only if onPrepared has already run.
                            if (prepared) {
                                onBackPressed();
                            }
                        }

                    }, 1000);
                }
            });

            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // A playback error finishes the activity right away and shows "All Line Busy".
                    finish();
                    Log.e("---vvh---", "onError");
                    Toast.makeText(DisplayActivity.this, "All Line Busy", Toast.LENGTH_SHORT).show();
                    // Returning false tells VideoView the error was not handled, so it goes on
                    // with its own error handling.
                    return false;
                }
            });

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.e("---vvh---", "onPrepared");
                    // Marked first, so the completion handler can close the screen even if the
                    // camera restart below fails.
                    DisplayActivity.this.prepared = true;

                    // If the camera did not start, rebuild its implementation and start it again
                    if (!cameraView.impl.start()) {
                        // The view's state is captured before the implementation is swapped and
                        // restored after it. The new Camera1 is then set up from the same saved
                        // view state before it is started.
                        Parcelable state = cameraView.onSaveInstanceState();
                        CameraView.CallbackBridge callbacks = cameraView.callbacks;
                        Context context = cameraView.getContext();
                        SurfaceViewPreview preview = new SurfaceViewPreview(context, cameraView);
                        cameraView.impl = new Camera1(callbacks, preview);
                        cameraView.onRestoreInstanceState(state);
                        cameraView.impl.start();
                    }


                    // secondCameraView gets stop() and is hidden, so only cameraView stays visible
                    // after prepare.
                    secondCameraView.impl.stop();


                    // Only now does cameraView show. connectingText, shown while the video was
                    // loading, is hidden together with secondCameraView.
                    cameraView.setVisibility(View.VISIBLE);
                    secondCameraView.setVisibility(View.GONE);
                    connectingText.setVisibility(View.GONE);


                }
            });

            // VideoView begins playback once the media is prepared, which also fires onPrepared.
            videoView.start();


        } catch (Exception e) {
            Toast.makeText(this, "Error connecting", Toast.LENGTH_SHORT).show();
        }

        // For example, pressing mic sets unmuted to false and the volume to 0. Pressing speaker
        // next sees false, so it sets unmuted to true, the volume to 20 and the speaker icon to
        // its unmuted image, while the mic icon stays muted.
        unmuteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (unmuted) {
                    unmuteButton.setImageResource(R.drawable.btn_mic_mute);
                    unmuted = false;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

                } else {
                    unmuteButton.setImageResource(R.drawable.btn_mic);
                    unmuted = true;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 20, 0);

                }
            }
        });

        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Goes through onBackPressed, which finishes the activity, so onDestroy restores
                // the earlier music volume.
                onBackPressed();
            }
        });

        speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (unmuted) {
                    speakerButton.setImageResource(R.drawable.btn_vol_mute);
                    unmuted = false;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

                } else {
                    speakerButton.setImageResource(R.drawable.btn_vol);
                    unmuted = true;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 20, 0);

                }

            }
        });
    }
}
