/*
 * Keeps the ad flags and ad unit ids of the last dashboard in the private preferences file
 * "ad_settings" and reads each one back. MainActivity writes them after each successful dashboard
 * load. Until the first write, the flags read false and the ids read as empty.
 */
package com.apps.tv9live.tv9marathiliveapp.supportClasses;

import android.content.Context;
import android.content.SharedPreferences;

import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.DashboardResponse;

/**
 * The ad settings of the last loaded dashboard, kept for the screens that read them.
 */
public class PrefManager {
    private static final String PREF_NAME = "ad_settings";
    private static final String SHOW_NATIVE = "show_native_ad";
    private static final String NATIVE_ID = "native_ad_id";
    private static final String SHOW_ADVANCE_NATIVE = "show_advance_native_ad";
    private static final String ADVANCE_NATIVE_ID = "advance_native_ad_id";
    private static final String SHOW_RECTANGULAR = "show_rectangular_ad";
    private static final String RECTANGULAR_ID = "rectangular_banner_ad_id";

    private final SharedPreferences preferences;

    public PrefManager(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveAdSettings(DashboardResponse dashboard) {
        // apply updates the in-memory values at once and writes to disk in the background, so
        // reads in this process see the new settings immediately. A null id removes its key, so
        // the getter then returns the empty default.
        preferences.edit()
                .putBoolean(SHOW_NATIVE, dashboard.isNativeAd())
                .putString(NATIVE_ID, dashboard.getAdmobNativeAdId())
                .putBoolean(SHOW_ADVANCE_NATIVE, dashboard.enableNativeAdvancedAd())
                .putString(ADVANCE_NATIVE_ID, dashboard.getAdmobNativeAdvancedAdId())
                .putBoolean(SHOW_RECTANGULAR, dashboard.isRectangleBannerAd())
                .putString(RECTANGULAR_ID, dashboard.getAdmobRectangleBannerAdId())
                .apply();
    }

    public String getNativeAdId() {
        // Returns an empty id when none has been saved.
        return preferences.getString(NATIVE_ID, "");
    }

    public String getAdvanceNativeAdId() {
        return preferences.getString(ADVANCE_NATIVE_ID, "");
    }

    public String getRectangularBannerAdId() {
        return preferences.getString(RECTANGULAR_ID, "");
    }

    public boolean shouldShowNativeAd() {
        // false until a dashboard has been saved, so no native ad is shown before the first load.
        return preferences.getBoolean(SHOW_NATIVE, false);
    }

    public boolean shouldShowAdvanceNativeAd() {
        return preferences.getBoolean(SHOW_ADVANCE_NATIVE, false);
    }

    public boolean shouldShowRectangularAd() {
        return preferences.getBoolean(SHOW_RECTANGULAR, false);
    }
}
