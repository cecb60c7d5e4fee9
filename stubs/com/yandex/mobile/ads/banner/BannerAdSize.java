// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: only the
// members the app calls, enough for its code to run.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    public final int width, height;

    BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner the given width wide, in dp, and 50 dp tall. */
    public static BannerAdSize stickySize(Context context, int width) {
        return new BannerAdSize(width, 50);
    }
}
