/*
 * Stand-in for the comScore streaming analytics SDK: a small local class with only the members
 * this app calls. It is not the real SDK; it sends nothing and only writes calls to the log.
 */
package com.comscore.streaming;

import android.util.Log;

/** Writes each call to android.util.Log with the tag "comScore". */
public class StreamingAnalytics {

    private static final String TAG = "comScore";

    public void setProjectId(String projectId) {
        Log.d(TAG, "setProjectId");
    }

    public void createPlaybackSession() {
        Log.d(TAG, "createPlaybackSession");
    }

    public void notifyPlay() {
        Log.d(TAG, "notifyPlay");
    }

    public void notifyPause() {
        Log.d(TAG, "notifyPause");
    }

    public void notifyEnd() {
        Log.d(TAG, "notifyEnd");
    }

    public void setMetadata(ContentMetadata metadata) {
        Log.d(TAG, "setMetadata " + metadata);
    }

    public void setMetadata(AdvertisementMetadata metadata) {
        Log.d(TAG, "setMetadata " + metadata);
    }
}
