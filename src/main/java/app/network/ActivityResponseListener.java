package app.network;

import android.util.Log;

import app.common.util.ItemList;

import com.android.volley.Response;
import com.obmero.calleridnamelocationtracker.GirlsCatagory.BetweenActivity;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads the list, a JSON array of video addresses, into the waiting screen's thumbnailList and into
 * ItemList, then lets the countdown open the call.
 */
public class ActivityResponseListener implements Response.Listener<String> {
    private final BetweenActivity activity;

    public ActivityResponseListener(BetweenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray list = new JSONArray(response);
            for (int i = 0; i < list.length(); i++) {
                String address = list.getString(i);
                activity.thumbnailList.add(address);
                ItemList.items.add(address);
            }
            activity.navigationEnabled = true;
        } catch (JSONException e) {
            Log.e("gggg", "onResponse: " + e);
        }
    }
}
