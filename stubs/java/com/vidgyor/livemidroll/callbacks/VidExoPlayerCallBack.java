/*
 * Stand-in for the Vidgyor player SDK: a small local class with only the members this app
 * calls. It is not the real SDK and streams nothing.
 */
package com.vidgyor.livemidroll.callbacks;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.android.exoplayer2.ExoPlaybackException;

/** Player and ad events reported by PlayerManager. */
public interface VidExoPlayerCallBack {

    void onPlayerPause();

    void onPlayerPlay();

    void onPlayerAdPause();

    void onPlayerAdPlay();

    void onPlayerError(ExoPlaybackException e);

    void onPlayerStateChanged(boolean playWhenReady, String playbackState);

    void onLandScape();

    void onPortrait();

    void getPlayerPlayedDuration(long duration);

    void onCastingStarted();

    void onCastingEnded();

    void onError(Exception e);

    void onPreRollAdStarted(Ad ad);

    void onPreRollAdCompleted();

    void onPreRollAdSkipped();

    void onMidRollAdStarted(Ad ad);

    void onMidRollAdCompleted();

    void onMidRollAdSkipped();
}
