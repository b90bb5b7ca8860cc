package com.apps.tv9live.tv9marathiliveapp.ModelClasses;

/**
 * Marks a list slot for one advanced native ad; adPosition picks the loaded ad that fills it.
 */
public class AdvanceNativeAd {
    private int adPosition;

    public AdvanceNativeAd(int adPosition) {
        this.adPosition = adPosition;
    }

    public int getAdPosition() {
        return adPosition;
    }
}
