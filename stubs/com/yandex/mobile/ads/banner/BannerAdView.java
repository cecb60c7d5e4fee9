// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: only the
// members the app calls, enough for its code to run. A loaded banner shows a plain "Ad".
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends TextView {
    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerAdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMaxWidth(Math.round(size.width * density));
        setMinHeight(Math.round(size.height * density));
    }

    public void loadAd(AdRequest request) {
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFE0E0E0);
        setTextColor(0xFF000000);
        setText("Ad");
    }
}
