/*
 * Stand-in for the Vidgyor player SDK: a small local class with only the members this app
 * calls. It is not the real SDK and streams nothing.
 */
package com.vidgyor.screen_handler;

/** Screen on/off state as last seen by the player. */
public final class ScreenReceiver {

    public static boolean wasScreenOn = true;
}
