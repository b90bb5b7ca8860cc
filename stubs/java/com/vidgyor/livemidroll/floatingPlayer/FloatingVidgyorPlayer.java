/*
 * Stand-in for the Vidgyor player SDK: a small local class with only the members this app
 * calls. It is not the real SDK and streams nothing.
 */
package com.vidgyor.livemidroll.floatingPlayer;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.os.Build;

/** Moves the activity into picture-in-picture (API 26+). */
public class FloatingVidgyorPlayer {

    public FloatingVidgyorPlayer(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                activity.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
            } catch (IllegalStateException e) {
                // The activity cannot enter picture-in-picture now; it stays as it is.
            }
        }
    }
}
