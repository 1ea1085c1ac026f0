/*
 * Handles a failed list request by turning off the waiting screen's navigationEnabled flag and
 * showing a short "Error connecting" toast. BetweenActivityTest expects no call to open after
 * this.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obmero.calleridnamelocationtracker.GirlsCatagory.BetweenActivity;

/**
 * The list request failed: navigation stays off, and the user is told.
 */
public class ActivityErrorListener implements Response.ErrorListener {
    private final BetweenActivity activity;

    public ActivityErrorListener(BetweenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.navigationEnabled = false;
        Toast.makeText(activity, "Error connecting", Toast.LENGTH_SHORT).show();
    }
}
