package com.apps.tv9live.tv9marathiliveapp.ModelClasses;

/**
 * Marks a list slot for one small native ad; adPosition picks the loaded ad that fills it.
 */
public class NativeAd {
    private int adPosition;

    public NativeAd(int adPosition) {
        this.adPosition = adPosition;
    }

    public int getAdPosition() {
        return adPosition;
    }
}
