/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads): a small local class
 * with only the members this app calls. It is not the real SDK; it serves no ads
 * (every request ends with "No fill.").
 */
package com.google.android.gms.ads;

/** An ad request; it carries no targeting here. */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
