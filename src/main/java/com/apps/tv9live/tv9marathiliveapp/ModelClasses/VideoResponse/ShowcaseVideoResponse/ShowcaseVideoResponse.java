/*
 * One item of the list returned by getShowcaseVideoResponse. Gson maps the fields by name, and
 * nothing else sets them.
 */
package com.apps.tv9live.tv9marathiliveapp.ModelClasses.VideoResponse.ShowcaseVideoResponse;

/**
 * One video of the latest videos list. uploadTime reads "yyyy-MM-dd HH:mm:ss"; duration is in
 * seconds.
 */
public class ShowcaseVideoResponse {
    private String id;
    private String title;
    private String description;
    private String uploadTime;
    /**
     * Boxed Integer, so a missing duration stays null; unboxing it into an int would throw
     * NullPointerException.
     */
    private Integer duration;
    private String thumbnailUrl;
    private String videoUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
