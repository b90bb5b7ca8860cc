package com.apps.tv9live.tv9marathiliveapp.Database;

import androidx.room.Entity;

import com.apps.tv9live.tv9marathiliveapp.ModelClasses.CommonArticles;

/**
 * A bookmarked article, stored with everything a list or story page needs to show it again.
 */
@Entity(tableName = "bookmarks", primaryKeys = "id")
public class Bookmark extends CommonArticles {

    public Bookmark(int id, int categoryId, String img, String postImg, String title, String link, String content,
                    String publishedDate, String authorName, String searchVideoKey, String formatType) {
        super(id, categoryId, img, postImg, title, link, content, publishedDate, authorName, searchVideoKey, formatType);
    }

    public int getArticleId() {
        return getId();
    }
}
