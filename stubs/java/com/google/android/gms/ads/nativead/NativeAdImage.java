// Stand-in for the Google Mobile Ads NativeAd.Image: its drawable.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public final class NativeAdImage {

    public final Drawable drawable;

    public NativeAdImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
