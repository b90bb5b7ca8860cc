/*
 * Gson fills each field by its JSON key from the getDashboard call. The whole object is then
 * passed in intents, as SectionsActivity reads it from the "response" extra. Java serialization
 * therefore needs every nested item type to be Serializable, and each one is.
 */
package com.apps.tv9live.tv9marathiliveapp.NewModelsresponse;

import java.io.Serializable;
import java.util.List;

/**
 * The app's configuration from the dashboard URL: home sections, news categories, live TV
 * channels, the latest videos URL and the ad settings. Passed between screens, so Serializable.
 */
public class DashboardResponse implements Serializable {
    private List<SectionsItem> sections;
    /**
     * SectionsActivity picks one entry by its "position" extra, so that index must fall inside
     * this list.
     */
    private List<CategoriesItem> categories;
    private List<LivetvItem> livetv;
    private String latestVideos;
    /**
     * Most ad settings come as a boolean flag paired with an AdMob unit id. The comScore and
     * picture-in-picture flags have no id. A key missing from the JSON leaves its flag false and
     * its id null.
     */
    private boolean livetvBottomLandscapeBanner;
    private String livetvBottomLandscapeBannerIdAdmob;
    private boolean bottomBannerAd;
    private String admobBottomBannerAdId;
    private boolean enableLivetvNativeAdvancedAd;
    private String admobLivetvNativeAdvancedAdId;
    private boolean livetvRectangleBannerAd;
    private String admobLivetvRectangleBannerAdId;
    private boolean comscoreTvAdvertisementLoad;
    private boolean enablePlayerPip;
    private boolean enableNativeAdvancedAd;
    private String admobNativeAdvancedAdId;
    private boolean rectangleBannerAd;
    private String admobRectangleBannerAdId;
    private boolean nativeAd;
    private String admobNativeAdId;

    public List<SectionsItem> getSections() {
        return sections;
    }

    public List<CategoriesItem> getCategories() {
        return categories;
    }

    public List<LivetvItem> getLivetv() {
        return livetv;
    }

    public String getLatestVideos() {
        return latestVideos;
    }

    /**
     * Getter prefixes vary (get, is, enable), but each getter only returns its field. Gson maps by
     * field name, so renaming a getter does not affect parsing, while renaming a field does.
     */
    public boolean getLivetvBottomLandscapeBanner() {
        return livetvBottomLandscapeBanner;
    }

    public String getLivetvBottomLandscapeBannerIdAdmob() {
        return livetvBottomLandscapeBannerIdAdmob;
    }

    public boolean isBottomBannerAd() {
        return bottomBannerAd;
    }

    public String getAdmobBottomBannerAdId() {
        return admobBottomBannerAdId;
    }

    public boolean enableLivetvNativeAdvancedAd() {
        return enableLivetvNativeAdvancedAd;
    }

    public String getAdmobLivetvNativeAdvancedAdId() {
        return admobLivetvNativeAdvancedAdId;
    }

    public boolean getLivetvRectangleBannerAd() {
        return livetvRectangleBannerAd;
    }

    public String getAdmobLivetvRectangleBannerAdId() {
        return admobLivetvRectangleBannerAdId;
    }

    public boolean isComscoreTvAdvertisementLoad() {
        return comscoreTvAdvertisementLoad;
    }

    public boolean getEnablePlayerPip() {
        return enablePlayerPip;
    }

    public boolean enableNativeAdvancedAd() {
        return enableNativeAdvancedAd;
    }

    public String getAdmobNativeAdvancedAdId() {
        return admobNativeAdvancedAdId;
    }

    public boolean isRectangleBannerAd() {
        return rectangleBannerAd;
    }

    public String getAdmobRectangleBannerAdId() {
        return admobRectangleBannerAdId;
    }

    public boolean isNativeAd() {
        return nativeAd;
    }

    public String getAdmobNativeAdId() {
        return admobNativeAdId;
    }
}
