// Stand-in for the Google Mobile Ads interstitial load callback: told on the main looper whether a
// load failed or which interstitial it brought.
package interstitial;

import ads.AdError;

public abstract class AdCallback {

    public abstract void onFailure(AdError error);

    public abstract void onResult(Object result);
}
