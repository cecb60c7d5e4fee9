// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: only the
// members the app calls, enough for its code to run.
package com.yandex.mobile.ads.common;

public class AdRequestConfiguration {
    public static class Builder {
        public Builder(String adUnitId) {
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration();
        }
    }
}
