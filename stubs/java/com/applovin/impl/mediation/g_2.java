// Stand-in for an AppLovin mediated ad: describe() describes one for the log.
package com.applovin.impl.mediation;

public final class g_2 {

    public static String d(g_2 ad) {
        return String.valueOf(ad);
    }
}
