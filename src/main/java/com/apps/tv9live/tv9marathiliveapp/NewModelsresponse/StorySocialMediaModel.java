package com.apps.tv9live.tv9marathiliveapp.NewModelsresponse;

/**
 * An embedded social post of a story: its HTML and its platform, 101 for Instagram, 102 for
 * Twitter and 103 for any other.
 */
public class StorySocialMediaModel {
    public static final int INSTAGRAM = 101;
    public static final int TWITTER = 102;
    public static final int OTHER = 103;

    private String socialMediaTag;
    private int socialMediaPlatform;

    public StorySocialMediaModel(String socialMediaTag, int socialMediaPlatform) {
        this.socialMediaTag = socialMediaTag;
        this.socialMediaPlatform = socialMediaPlatform;
    }

    public String getSocialMediaTag() {
        return socialMediaTag;
    }

    public int getSocialMediaPlatform() {
        return socialMediaPlatform;
    }
}
