// Stand-in for the Google Mobile Ads fallback loader used when the native ad loader failed to build:
// its loads deliver no ad.
package adclient;

import android.util.Log;

import adrequest.RequestExtras;

public final class AdErrorWrapper implements AdLoaderDelegate {

    public AdErrorWrapper(AdErrorInfo error) {
    }

    @Override
    public void loadAd(RequestExtras request) {
        Log.w("Ads", "Native ad failed to load: the ad loader could not be built");
    }
}
