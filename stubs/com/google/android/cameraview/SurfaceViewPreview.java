/* Part of the cameraview replacement (see CameraView): the preview surface, added to its parent. */
package com.google.android.cameraview;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

public class SurfaceViewPreview extends SurfaceView {
    public SurfaceViewPreview(Context context, ViewGroup parent) {
        super(context);
        parent.addView(this);
    }
}
