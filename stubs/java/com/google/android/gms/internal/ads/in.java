// Stand-in for the Google Mobile Ads NativeAd as a load delivers it, with plain placeholder assets:
// texts, a four-star rating, a solid teal square icon and a solid grey media image.
package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import nativeads.NativeAdHolder;

public final class in extends NativeAdHolder {

    public final hn c = new hn(solid(Color.rgb(0x00, 0x89, 0x7B), 96, 96));

    private final Drawable media = solid(Color.rgb(0x9E, 0x9E, 0x9E), 320, 180);

    private static Drawable solid(int color, int width, int height) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setSize(width, height);
        return drawable;
    }

    public String getHeadline() {
        return "Ad headline";
    }

    public String b() {
        return "Placeholder ad text";
    }

    public String d() {
        return "Advertiser";
    }

    public String e() {
        return "Open";
    }

    public String g() {
        return "Free";
    }

    public Double h() {
        return 4.0;
    }

    public String i() {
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
