package com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.newNewModelList;

import com.google.gson.annotations.SerializedName;

/**
 * A post's featured image: its page link and its sizes.
 */
public class WpFeaturedmediaItem {
    private String link;
    @SerializedName("media_details")
    private MediaDetails mediaDetails;

    public String getLink() {
        return link;
    }

    public MediaDetails getMediaDetails() {
        return mediaDetails;
    }
}
