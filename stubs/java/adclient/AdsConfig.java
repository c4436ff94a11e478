// Stand-in for the Google Mobile Ads client registry: the one client handle that native ad loader
// builders are made with.
package adclient;

public final class AdsConfig {

    public static final AdsConfig instance = new AdsConfig();

    public final AdsClient clientFactory = new AdsClient();

    private AdsConfig() {
    }
}
