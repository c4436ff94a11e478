// Stand-in for the Google Mobile Ads AdMob adapter; its class name keys the network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
