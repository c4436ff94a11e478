// Stand-in for the Google Mobile Ads native ad loader builder: it makes the loader service for one
// ad unit.
package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.NativeAdLoaderOptions;

public final class AdLoaderBuilder {

    private final String adUnitId;

    public AdLoaderBuilder(AdsClient client, Context context, String adUnitId, NativeAdLoaderOptions options) {
        this.adUnitId = adUnitId;
    }

    public AdLoaderService create(Context context, boolean remote) {
        return new AdLoaderService(adUnitId);
    }
}
