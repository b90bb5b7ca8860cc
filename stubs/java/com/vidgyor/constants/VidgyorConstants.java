/*
 * Stand-in for the Vidgyor player SDK: a small local class with only the members this app
 * calls. It is not the real SDK and streams nothing.
 */
package com.vidgyor.constants;

/** Player-wide flags. */
public final class VidgyorConstants {

    /** Set by the app while no player from its screen is alive. */
    public static boolean isPlayerReleased;

    /** Set by PlayerManager once it has started a channel. */
    public static boolean isConfigReadingCompleted;
}
