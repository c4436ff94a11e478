// Stand-in for the Google Mobile Ads native ad loader service: it keeps the native ad listeners and
// the ad listener, and its built loader delivers, on the main looper, one native ad with plain
// placeholder assets to each native ad listener.
package adclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.NativeAdListenerAdapter;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

import adrequest.RequestExtras;

public final class AdLoaderService implements AdLoaderDelegate {

    private final String adUnitId;
    private final List<NativeAdListenerAdapter> nativeAdListeners = new ArrayList<>();

    AdLoaderService(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addNativeAdListener(NativeAdListenerAdapter listener) throws RemoteException {
        nativeAdListeners.add(listener);
    }

    public void setAdListener(AdListenerAdapter listener) throws RemoteException {
        // The placeholder loads report no ad events, so the listener is not kept.
    }

    public AdLoaderDelegate build() throws RemoteException {
        return this;
    }

    @Override
    public void loadAd(RequestExtras request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                Log.w("Ads", "Native ad failed to load: no ad unit id");
                return;
            }
            for (NativeAdListenerAdapter listener : nativeAdListeners) {
                listener.onNativeAdLoaded(new NativeAd());
            }
        });
    }
}
