// Stand-in for the Google Mobile Ads native ad loader: it hands each request to the loader it was
// built around.
package adloader;

import android.content.Context;

import adclient.AdLoaderDelegate;
import adrequest.RequestExtras;

public final class AdLoader {

    private final AdLoaderDelegate delegate;

    public AdLoader(Context context, AdLoaderDelegate delegate) {
        this.delegate = delegate;
    }

    public void loadAd(RequestExtras request) {
        delegate.loadAd(request);
    }
}
