package com.apps.tv9live.tv9marathiliveapp.NewModelsresponse;

import java.io.Serializable;

/**
 * One feed category: id "liveblog" marks the live blog category, url lists its posts, navigate
 * lets its header open the section screen.
 */
public class CategoriesItem implements Serializable {
    private String id;
    private String category;
    private String url;
    private boolean navigate;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNavigate() {
        return navigate;
    }
}
