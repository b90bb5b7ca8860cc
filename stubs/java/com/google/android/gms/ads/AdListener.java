/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads): a small local class
 * with only the members this app calls. It is not the real SDK; it serves no ads
 * (every request ends with "No fill.").
 */
package com.google.android.gms.ads;

/** Receives the outcome of a banner or native ad request. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
