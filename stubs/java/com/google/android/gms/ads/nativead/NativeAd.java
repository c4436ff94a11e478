// Stand-in for the Google Mobile Ads NativeAd as a load delivers it, with plain placeholder assets:
// texts, a four-star rating, a solid teal square icon and a solid grey media image.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import nativeads.NativeAdHolder;

public final class NativeAd extends NativeAdHolder {

    public final NativeAdImage icon = new NativeAdImage(solid(Color.rgb(0x00, 0x89, 0x7B), 96, 96));

    private final Drawable media = solid(Color.rgb(0x9E, 0x9E, 0x9E), 320, 180);

    private static Drawable solid(int color, int width, int height) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setSize(width, height);
        return drawable;
    }

    /**
     * Fixed text here; the real NativeAd returns the loaded ad's asset, or null.
     */
    public String getHeadline() {
        return "Ad headline";
    }

    public String getBody() {
        return "Placeholder ad text";
    }

    public String getAdvertiser() {
        return "Advertiser";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getPrice() {
        return "Free";
    }

    public Double getStarRating() {
        return 4.0;
    }

    public String getStore() {
        return "Store";
    }

    public Drawable getMediaContent() {
        return media;
    }

    @Override
    public void destroy() {
        // The placeholder assets hold nothing outside this object.
    }
}
