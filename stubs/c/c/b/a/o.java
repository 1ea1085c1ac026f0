/* Part of the cameraview replacement (see CameraView): the preview surface, added to its parent. */
package c.c.b.a;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

public class o extends SurfaceView {
    public o(Context context, ViewGroup parent) {
        super(context);
        parent.addView(this);
    }
}
