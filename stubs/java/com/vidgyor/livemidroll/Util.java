/*
 * Stand-in for the Vidgyor player SDK: a small local class with only the members this app
 * calls. It is not the real SDK and streams nothing.
 */
package com.vidgyor.livemidroll;

import android.app.Activity;
import android.util.DisplayMetrics;

/** Display helpers. */
public final class Util {

    /** The activity's display metrics. */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
