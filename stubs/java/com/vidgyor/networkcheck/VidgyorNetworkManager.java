/*
 * Stand-in for the Vidgyor player SDK: a small local class with only the members this app
 * calls. It is not the real SDK and streams nothing.
 */
package com.vidgyor.networkcheck;

import android.content.Context;
import android.util.Log;

/** Network watcher of the player; here it watches nothing. */
public class VidgyorNetworkManager {

    private static final String TAG = "VidgyorNetworkManager";

    private VidgyorNetworkManager() {
    }

    public static VidgyorNetworkManager from(Context context) {
        return new VidgyorNetworkManager();
    }

    public void stop() {
        Log.d(TAG, "stop");
    }
}
