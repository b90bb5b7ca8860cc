package com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.newNewModelList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What a post embeds: its featured media, its authors and its term groups (categories, then tags).
 */
public class Embedded {
    @SerializedName("wp:featuredmedia")
    private List<WpFeaturedmediaItem> wpFeaturedmedia;
    private List<AuthorItem> author;
    @SerializedName("wp:term")
    private List<List<WpTermItemItem>> wpTerm;

    public List<WpFeaturedmediaItem> getWpFeaturedmedia() {
        return wpFeaturedmedia;
    }

    public List<AuthorItem> getAuthor() {
        return author;
    }

    public List<List<WpTermItemItem>> getWpTerm() {
        return wpTerm;
    }
}
