// Stand-in for the Google Mobile Ads NativeAd.Image: its drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class hn {

    public final Drawable b;

    public hn(Drawable drawable) {
        this.b = drawable;
    }
}
