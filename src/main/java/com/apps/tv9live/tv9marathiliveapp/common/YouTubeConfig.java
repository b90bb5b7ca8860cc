/*
 * Keeps the YouTube API key in a private constant and returns it through a static getter.
 */
package com.apps.tv9live.tv9marathiliveapp.common;

public class YouTubeConfig {

    private static final String API_KEY= "YOUR_YOUTUBE_API_KEY";

    public static String getApiKey() {
        return API_KEY;
    }
}
