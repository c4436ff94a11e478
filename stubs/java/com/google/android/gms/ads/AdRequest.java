// Stand-in for the Google Mobile Ads request: the request that a banner or interstitial load sends.
package com.google.android.gms.ads;

public class AdRequest {
}
