package com.apps.tv9live.tv9marathiliveapp.ModelClasses.LiveBlog;

import java.io.Serializable;

/**
 * One update of a live blog. socialMediaTag holds an embedded post's HTML, with
 * socialMediaPlatform coded as StorySocialMediaModel codes it.
 */
public class LiveBlogEntry implements Serializable {
    private String time;
    private String title;
    private String content;
    private String image;
    private String socialMediaTag;
    private int socialMediaPlatform;

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getSocialMediaTag() {
        return socialMediaTag;
    }

    public int getSocialMediaPlatform() {
        return socialMediaPlatform;
    }
}
