package com.apps.tv9live.tv9marathiliveapp.homeScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the home feed: a category's name, URL and navigate flag, its articles (with and
 * without ads), and the live blogs when it is the live blog section.
 */
public class HomeFragmentModel {
    private String catName;
    private String catUrl;
    private boolean catNavigate;
    private ArrayList<Object> subCatList;
    private ArrayList<Object> subCatListNoAds;
    private ArrayList<Object> liveBlogList;
    private boolean hasLiveBlog;

    public HomeFragmentModel(String catName, String catUrl, boolean catNavigate, ArrayList<Object> subCatList,
                             ArrayList<Object> subCatListNoAds, ArrayList<Object> liveBlogList, boolean hasLiveBlog) {
        this.catName = catName;
        this.catUrl = catUrl;
        this.catNavigate = catNavigate;
        this.subCatList = subCatList;
        this.subCatListNoAds = subCatListNoAds;
        this.liveBlogList = liveBlogList;
        this.hasLiveBlog = hasLiveBlog;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatUrl() {
        return catUrl;
    }

    public boolean isCatNavigate() {
        return catNavigate;
    }

    public List<Object> getSubCatList() {
        return subCatList;
    }

    public List<Object> getSubCatListNoAds() {
        return subCatListNoAds;
    }

    public List<Object> getLiveBlogList() {
        return liveBlogList;
    }

    public boolean getHasLiveBlog() {
        return hasLiveBlog;
    }
}
