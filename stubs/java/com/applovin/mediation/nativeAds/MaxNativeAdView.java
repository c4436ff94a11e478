// Stand-in for the AppLovin MAX native ad view: a placeholder, a solid box with the word "Ad".
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class MaxNativeAdView extends TextView {

    public MaxNativeAdView(Context context) {
        super(context);
        setText("Ad");
        setTextColor(Color.rgb(0x33, 0x24, 0x00));
        setTextSize(20);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xff, 0xd5, 0x6b));
        setMinHeight((int) (100 * getResources().getDisplayMetrics().density));
    }
}
