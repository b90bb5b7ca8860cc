/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads): a small local class
 * with only the members this app calls. It is not the real SDK; it serves no ads
 * (every request ends with "No fill.").
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads native ads. Each requested ad ends, on the main thread, in the listener's
 * onAdFailedToLoad with "No fill."; no UnifiedNativeAd is ever delivered. isLoading() is true
 * while failures are still to be delivered and false during the last one.
 */
public class AdLoader {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdListener adListener;
    private int pending;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loadAds(adRequest, 1);
    }

    public void loadAds(AdRequest adRequest, int count) {
        pending += count;
        for (int i = 0; i < count; i++) {
            handler.post(this::deliverNoFill);
        }
    }

    public boolean isLoading() {
        return pending > 0;
    }

    private void deliverNoFill() {
        pending--;
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL));
        }
    }

    public static class Builder {

        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /** Kept for the callers' sake; with no fill the listener is never called. */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
