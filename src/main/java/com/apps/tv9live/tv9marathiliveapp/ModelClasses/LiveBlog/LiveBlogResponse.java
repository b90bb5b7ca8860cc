package com.apps.tv9live.tv9marathiliveapp.ModelClasses.LiveBlog;

import java.util.List;

/**
 * Body of a live blog category's URL: all its live blogs.
 */
public class LiveBlogResponse {
    private List<Liveblog> liveblog;

    public List<Liveblog> getLiveblog() {
        return liveblog;
    }
}
