/*
 * Gson maps these fields by name. title and content are objects whose rendered string holds HTML.
 * A response without _embedded leaves getEmbedded() null, so it must be checked before media,
 * author or terms are read.
 */
package com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.newNewModelList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One post of a category's post list, in the WordPress REST shape with its embedded media,
 * author and terms.
 */
public class Searchnewsresponse {
    private int id;
    private List<Integer> categories;
    private Rendered title;
    private Rendered content;
    private String link;
    /**
     * Kept as the server's raw string; nothing here parses it.
     */
    private String date;
    private String format;
    @SerializedName("_embedded")
    private Embedded embedded;

    public int getId() {
        return id;
    }

    public List<Integer> getCategories() {
        return categories;
    }

    public Rendered getTitle() {
        return title;
    }

    public Rendered getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getDate() {
        return date;
    }

    public String getFormat() {
        return format;
    }

    public Embedded getEmbedded() {
        return embedded;
    }
}
