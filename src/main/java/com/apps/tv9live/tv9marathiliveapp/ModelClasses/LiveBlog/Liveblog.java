/*
 * Gson fills these fields by name from the live blog JSON. There is no constructor and there are
 * no setters. LiveBlogListAdapter shows mainTitle, date and image.
 */
package com.apps.tv9live.tv9marathiliveapp.ModelClasses.LiveBlog;

import java.io.Serializable;
import java.util.List;

/**
 * One live blog: its header and its entries, newest first. Passed to LiveBlogActivity as an extra.
 */
public class Liveblog implements Serializable {
    private int id;
    private String mainTitle;
    private String image;
    private String date;
    private String author;
    private String summary;
    private boolean live;
    /**
     * Stays null when the JSON has no entries key, since Gson leaves missing fields unset.
     */
    private List<LiveBlogEntry> entries;

    public int getId() {
        return id;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public String getAuthor() {
        return author;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isLive() {
        return live;
    }

    public List<LiveBlogEntry> getEntries() {
        return entries;
    }
}
