/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads): a small local class
 * with only the members this app calls. It is not the real SDK; it serves no ads
 * (every request ends with "No fill.").
 */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size; only its identity matters, since nothing is served. */
public final class AdSize {

    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }

    /** Nothing is served, so every anchored banner size is the same placeholder. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return BANNER;
    }
}
