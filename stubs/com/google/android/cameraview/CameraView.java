/*
 * Small replacement of Google's cameraview (not served), over android.hardware.Camera, with the members
 * DisplayActivity uses. The camera is a device: under Robolectric its shadow stands in.
 */
package com.google.android.cameraview;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    /** Its camera. */
    public Camera1 impl;
    /** Callbacks its camera reports to. */
    public CallbackBridge callbacks;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        callbacks = new CallbackBridge();
        impl = new Camera1(callbacks, new SurfaceViewPreview(context, this));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    /** Callbacks of the camera; nothing here listens to them. */
    public static class CallbackBridge {
    }
}
