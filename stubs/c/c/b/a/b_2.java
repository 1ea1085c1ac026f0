/* Part of the cameraview replacement (see CameraView): the camera, over android.hardware.Camera. */
package c.c.b.a;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.cameraview.CameraView;

import java.io.IOException;

public class b_2 implements SurfaceHolder.Callback {
    /** Facing of the camera it opens: the front one, the user's own. */
    public static final int o = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private final SurfaceHolder holder;
    private Camera camera;

    public b_2(CameraView.b_2 callbacks, o preview) {
        holder = preview.getHolder();
        holder.addCallback(this);
    }

    /** Opens the front camera and starts its preview on the surface: true when the preview runs. */
    public boolean l() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == o) {
                try {
                    camera = Camera.open(id);
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                    return true;
                } catch (IOException | RuntimeException e) {
                    m();
                    return false;
                }
            }
        }
        return false;
    }

    /** Stops and releases the camera, if one is open. */
    public void m() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // A surface made after l() shows the preview from then on.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (IOException e) {
                m();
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
