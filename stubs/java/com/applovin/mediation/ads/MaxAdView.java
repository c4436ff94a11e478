// Stand-in for the AppLovin MAX banner view: a load shows a placeholder, a solid box with the
// word "Ad", on the main looper. It has no auto refresh.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxAdView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;

    public MaxAdView(Context context) {
        super(context);
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK's loadAd requests an ad and can report onAdLoadFailed; this load never fails.
     */
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Ad");
                placeholder.setTextColor(Color.WHITE);
                placeholder.setTextSize(24);
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setBackgroundColor(Color.rgb(0x1e, 0x5a, 0x96));
                removeAllViews();
                addView(placeholder);
                if (listener != null) {
                    listener.onAdLoaded(new MaxAd());
                }
            }
        });
    }

    /**
     * Does nothing here; the SDK's version pauses the banner's auto refresh.
     */
    public void stopAutoRefresh() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
