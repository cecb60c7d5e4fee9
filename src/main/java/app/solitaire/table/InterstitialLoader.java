/*
 * Receives the result of an interstitial load request. A loaded ad replaces the shared
 * GameUtils.interstitialAd and gets an event listener that requests the next ad once this one is
 * dismissed, so a fresh ad is asked for after each showing.
 */
package app.solitaire.table;

import android.content.Context;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import app.lib.core.common.extra.util.GameUtils;

// класс слушателей загрузки стартового объявления:
public final class InterstitialLoader implements InterstitialAdLoadListener {
    /**
     * Kept so the dismissal listener can request the next ad with it.
     */
    public final Context context;

    public InterstitialLoader( Context context ) { this.context = context; }

    @Override
    public void onAdLoaded(final InterstitialAd interstitialAd) {
        // Объявление загрузилось, сохраняем его:
        GameUtils.interstitialAd = interstitialAd;
        interstitialAd.setAdEventListener( new InterstitialAdEventListener() {
            @Override
            public void onAdShown() { }

            @Override
            public void onAdFailedToShow( AdError adError ) { }

            @Override
            // При закрытии объявления загрузить другое:
            public void onAdDismissed() {
                GameUtils.loadAd( context );
            }

            @Override
            public void onAdClicked() { }

            @Override
            public void onAdImpression( ImpressionData data ) { }
        } );
    }

    /**
     * A failed load stores nothing and requests no retry, so GameUtils.interstitialAd keeps
     * whatever it held.
     */
    @Override
    public void onAdFailedToLoad(final AdRequestError error) {
    }
}
