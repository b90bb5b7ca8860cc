/*
 * Stand-in for the Vidgyor player SDK: a small local class with only the members this app
 * calls. It is not the real SDK and streams nothing.
 */
package com.vidgyor.livemidroll.vidgyorPlayerManager;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.vidgyor.constants.VidgyorConstants;
import com.vidgyor.livemidroll.callbacks.VidExoPlayerCallBack;

/**
 * A player for one channel (or video URL) at a time. It keeps the play state and reports it as
 * a player does: a start gives onPlayerStateChanged(true, "READY") then onPlayerPlay(), a pause
 * gives onPlayerPause(). Starts, pauses and releases are logged with the tag "PlayerManager".
 * A new stream (the first one, or a channel switch) starts on the main looper, after the caller
 * has had the chance to set the callback.
 */
public class PlayerManager {

    private static final String TAG = "PlayerManager";

    /** Whether the current player is playing. */
    public static boolean isVideoPlaying;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pendingStart = this::startPending;
    private VidExoPlayerCallBack callBack;
    private String channel;
    private boolean playing;
    private boolean startPosted;
    private boolean released;
    private boolean landscape;
    private boolean inPipMode;

    public PlayerManager(Activity activity, PlayerView playerView, String channel) {
        this.channel = channel;
        postStart();
    }

    public void setExoPlayerCallBack(VidExoPlayerCallBack callBack) {
        this.callBack = callBack;
    }

    public void startWithNewChannel(String channel) {
        this.channel = channel;
        playing = false;
        isVideoPlaying = false;
        postStart();
    }

    public void resumePlayer() {
        if (!playing && !startPosted && !released) {
            play();
        }
    }

    /** Pauses a playing stream; a start not yet run is dropped until the next resume. */
    public void pausePlayer() {
        handler.removeCallbacks(pendingStart);
        startPosted = false;
        if (playing) {
            playing = false;
            isVideoPlaying = false;
            Log.d(TAG, "pause " + channel);
            if (callBack != null) {
                callBack.onPlayerPause();
            }
        }
    }

    public void release() {
        handler.removeCallbacks(pendingStart);
        startPosted = false;
        released = true;
        playing = false;
        isVideoPlaying = false;
        Log.d(TAG, "release " + channel);
    }

    /** Only the first flag is kept; the second is not used here. */
    public void isInLandscape(boolean landscape, boolean flag) {
        this.landscape = landscape;
    }

    public void closeFullScreenMode(Activity activity, PlayerView playerView, FrameLayout overlay) {
        landscape = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void isPlayerInPipMode(boolean inPipMode) {
        this.inPipMode = inPipMode;
    }

    /** True when the system allows picture-in-picture for the package (API 26+). */
    public boolean hasPIPModePermission(Activity activity, String packageName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                activity.getApplicationInfo().uid, packageName) == AppOpsManager.MODE_ALLOWED;
    }

    private void postStart() {
        handler.removeCallbacks(pendingStart);
        startPosted = true;
        handler.post(pendingStart);
    }

    private void startPending() {
        startPosted = false;
        if (!released) {
            play();
        }
    }

    private void play() {
        playing = true;
        isVideoPlaying = true;
        VidgyorConstants.isConfigReadingCompleted = true;
        Log.d(TAG, "play " + channel);
        if (callBack != null) {
            callBack.onPlayerStateChanged(true, "READY");
            callBack.onPlayerPlay();
        }
    }
}
