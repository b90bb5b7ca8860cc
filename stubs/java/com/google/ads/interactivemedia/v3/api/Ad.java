/*
 * Stand-in for the IMA SDK's Ad type (Interactive Media Ads): a small local interface with only
 * the members this app calls. It is not the real SDK.
 */
package com.google.ads.interactivemedia.v3.api;

/** A video ad played by the player. */
public interface Ad {

    String getAdId();

    /** Duration in seconds. */
    double getDuration();

    String getTitle();

    int getWidth();

    int getHeight();
}
