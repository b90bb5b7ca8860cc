package com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.newNewModelList;

import com.google.gson.annotations.SerializedName;

/**
 * The sizes of a featured image that the lists use.
 */
public class Sizes {
    private ImageSize medium;
    @SerializedName("post-thumbnail")
    private ImageSize postThumbnail;

    public ImageSize getMedium() {
        return medium;
    }

    public ImageSize getPostThumbnail() {
        return postThumbnail;
    }
}
