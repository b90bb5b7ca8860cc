/*
 * Value object whose constructor sets all eleven fields; after that only getters follow, with no
 * setters. Bookmark extends it as a Room entity, so Room stores these fields as the bookmarks
 * table's columns. Renaming, adding or retyping a field therefore changes that table's schema.
 */
package com.apps.tv9live.tv9marathiliveapp.ModelClasses;

import java.io.Serializable;

/**
 * One news article as the lists and the story pages show it. It travels in intents, so it is
 * Serializable.
 */
public class CommonArticles implements Serializable {
    /**
     * The article id. It is the bookmarks primary key and the value that SectionsActivity matches
     * bookmarks against.
     */
    private int id;
    private int categoryId;
    private String img;
    private String postImg;
    private String title;
    private String link;
    private String content;
    private String publishedDate;
    private String authorName;
    private String searchVideoKey;
    private String formatType;

    /**
     * Callers such as Bookmark and SectionsActivity pass all eleven values by position. Several
     * neighbouring parameters are Strings, so swapping two of them still compiles and only shows
     * up as wrong text or images.
     */
    public CommonArticles(int id, int categoryId, String img, String postImg, String title, String link, String content,
                          String publishedDate, String authorName, String searchVideoKey, String formatType) {
        this.id = id;
        this.categoryId = categoryId;
        this.img = img;
        this.postImg = postImg;
        this.title = title;
        this.link = link;
        this.content = content;
        this.publishedDate = publishedDate;
        this.authorName = authorName;
        this.searchVideoKey = searchVideoKey;
        this.formatType = formatType;
    }

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getImg() {
        return img;
    }

    public String getPostImg() {
        return postImg;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getSearchVideoKey() {
        return searchVideoKey;
    }

    public String getFormatType() {
        return formatType;
    }
}
