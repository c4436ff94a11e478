// Stand-in for an AppLovin mediated ad: describe() describes one for the log.
package com.applovin.impl.mediation;

public final class MediatedAd {

    public static String describe(MediatedAd ad) {
        return String.valueOf(ad);
    }
}
