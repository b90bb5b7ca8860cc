/*
 * Stand-in for the Vidgyor player SDK: a small local class with only the members this app
 * calls. It is not the real SDK and streams nothing.
 */
package com.vidgyor.model;

/** One on-demand video handed to the player; serialised with Gson. */
public class VODModel {

    private String title;
    private String url;
    private String extra;
    private String id;

    public VODModel(String title, String url, String extra, String id) {
        this.title = title;
        this.url = url;
        this.extra = extra;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
