/*
 * Static helpers: a connectivity check, and Firebase Analytics events, each logged under a fixed
 * event name with a Bundle of string parameters. Two private builders make those bundles. One
 * holds a single key and value; the other holds source and title and is used by the video, live
 * blog and story events.
 */
package com.apps.tv9live.tv9marathiliveapp.supportClasses;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Shared helpers: the network check and the analytics events of the screens.
 */
public class Commons {

    public static boolean isConnectedToInternet(Context context) {
        // getSystemService may return null; that case counts as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting is not yet connected, so this returns false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void logLiveTVChannelPlayed(FirebaseAnalytics firebaseAnalytics, String channel) {
        logEvent(firebaseAnalytics, "live_tv_played", "channel", channel);
    }

    public static void logVideoPlayed(FirebaseAnalytics firebaseAnalytics, String source, String title, String videoId) {
        Bundle bundle = sourceAndTitle(source, title);
        // video_played adds video_id to the shared source and title parameters.
        bundle.putString("video_id", videoId);
        firebaseAnalytics.logEvent("video_played", bundle);
    }

    public static void logStoryShared(FirebaseAnalytics firebaseAnalytics, String title) {
        logEvent(firebaseAnalytics, "story_shared", "title", title);
    }

    public static void liveBlogOpenedAnalytics(FirebaseAnalytics firebaseAnalytics, String source, String mainTitle) {
        firebaseAnalytics.logEvent("live_blog_opened", sourceAndTitle(source, mainTitle));
    }

    public static void storyOpenedAnalytics(FirebaseAnalytics firebaseAnalytics, String source, String title) {
        firebaseAnalytics.logEvent("story_opened", sourceAndTitle(source, title));
    }

    /**
     * Used by the video_played, live_blog_opened and story_opened events, so all three name their
     * parameters the same way.
     */
    private static Bundle sourceAndTitle(String source, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("title", title);
        return bundle;
    }

    /**
     * Used by the single-parameter events live_tv_played and story_shared.
     */
    private static void logEvent(FirebaseAnalytics firebaseAnalytics, String event, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        firebaseAnalytics.logEvent(event, bundle);
    }
}
