// Stand-in for the Google Mobile Ads loader that a native ad loader hands its requests to: the built
// loader service, or the error wrapper when building failed.
package adclient;

import adrequest.RequestExtras;

public interface AdLoaderDelegate {

    void loadAd(RequestExtras request);
}
