// Stand-in for the ads SDK.
// loadAds hands out the ads at once, or fails with code 3 (no fill) after fillNone(true).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private static boolean noFill;
    private final Builder builder;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public static void fillNone(boolean none) {
        noFill = none;
    }

    /**
     * Calls the listeners synchronously inside loadAds, unlike the SDK, which loads asynchronously
     * and calls back later.
     */
    public void loadAds(AdRequest request, int count) {
        if (noFill) {
            builder.adListener.onAdFailedToLoad(3);
            return;
        }
        for (int i = 1; i <= count; i++) {
            loading = i < count;
            builder.nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Anuncio " + i));
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * Both arguments are ignored here.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * The options are discarded here.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
