/*
 * Small replacement of Google's cameraview (not served), over android.hardware.Camera, with the members
 * DisplayActivity uses. The camera is a device: under Robolectric its shadow stands in.
 */
package com.google.android.cameraview;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.c.b.a.o;

public class CameraView extends FrameLayout {
    /** Its camera. */
    public c.c.b.a.b_2 b_4;
    /** Callbacks its camera reports to. */
    public b_2 c_4;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        c_4 = new b_2();
        b_4 = new c.c.b.a.b_2(c_4, new o(context, this));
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
    public static class b_2 {
    }
}
