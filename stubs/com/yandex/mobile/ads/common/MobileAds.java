// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: only the
// members the app calls, enough for its code to run.
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {
    public static void setUserConsent(boolean consent) {
    }

    /** Nothing to start: reports completion at once. */
    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
