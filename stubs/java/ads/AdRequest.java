// Stand-in for the Google Mobile Ads request: the request that a banner or interstitial load sends.
package ads;

public class AdRequest {
}
