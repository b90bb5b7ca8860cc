package com.apps.tv9live.tv9marathiliveapp.common;

/**
 * Told when a related video is opened from the live TV screen.
 */
public interface OnVideoClickedFromLive {
    void OnVideoClickedFromLive(boolean isClicked);
}
