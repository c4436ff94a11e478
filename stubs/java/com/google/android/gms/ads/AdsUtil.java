// Stand-in for the small shared utility class that makes the Google Mobile Ads native ad options
// for a client.
package com.google.android.gms.ads;

import adclient.AdsClient;

import com.google.android.gms.internal.ads.NativeAdLoaderOptions;

public final class AdsUtil {

    private AdsUtil() {
    }

    public static NativeAdLoaderOptions createNativeAdLoaderOptions(AdsClient client) {
        return new NativeAdLoaderOptions();
    }

    // Null check of an enum passed as its ordinal plus one, where 0 stands for null.
    public static void checkEnumNotNull(int value, String name) {
        if (value == 0) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
