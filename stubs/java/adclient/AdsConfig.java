// Stand-in for the Google Mobile Ads client registry: the one client handle that native ad loader
// builders are made with.
package adclient;

import android.support.v4.media.b_2;

public final class AdsConfig {

    public static final AdsConfig instance = new AdsConfig();

    public final b_2 clientFactory = new b_2();

    private AdsConfig() {
    }
}
