// Stand-in for the Google Mobile Ads interstitial: a load brings one for the ad unit, and showing
// it only reports shown and dismissed.
package interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ads.AdError;
import ads.AdRequest;

public class AdLoader {

    private static final String TAG = "Ads";

    private final String adUnitId;

    private AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Activity activity, String adUnitId, AdRequest request, AdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onFailure(new AdError("No ad unit id"));
            } else {
                callback.onResult(new AdLoader(adUnitId));
            }
        });
    }

    public void show(Activity activity) {
        Log.i(TAG, "Interstitial " + adUnitId + " shown");
        new Handler(Looper.getMainLooper()).post(() -> Log.i(TAG, "Interstitial " + adUnitId + " dismissed"));
    }
}
