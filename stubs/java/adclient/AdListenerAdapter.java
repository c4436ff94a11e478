// Stand-in for the Google Mobile Ads wrapper that hands a native ad loader's ad events to the app's
// ad listener.
package adclient;

import callbacks.BaseCallback;

public final class AdListenerAdapter {

    public AdListenerAdapter(BaseCallback listener) {
    }
}
