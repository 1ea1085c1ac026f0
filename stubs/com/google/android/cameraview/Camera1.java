/* Part of the cameraview replacement (see CameraView): the camera, over android.hardware.Camera. */
package com.google.android.cameraview;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public class Camera1 implements SurfaceHolder.Callback {
    /** Facing of the camera it opens: the front one, the user's own. */
    private static final int FACING = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private final SurfaceHolder holder;
    private Camera camera;

    public Camera1(CameraView.CallbackBridge callbacks, SurfaceViewPreview preview) {
        holder = preview.getHolder();
        holder.addCallback(this);
    }

    /** Opens the front camera and starts its preview on the surface: true when the preview runs. */
    public boolean start() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == FACING) {
                try {
                    camera = Camera.open(id);
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                    return true;
                } catch (IOException | RuntimeException e) {
                    stop();
                    return false;
                }
            }
        }
        return false;
    }

    /** Stops and releases the camera, if one is open. */
    public void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // A surface made after start() shows the preview from then on.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (IOException e) {
                stop();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
