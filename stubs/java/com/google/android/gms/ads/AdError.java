// Stand-in for the Google Mobile Ads load error: the reason a load failed.
package com.google.android.gms.ads;

public class AdError {

    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
