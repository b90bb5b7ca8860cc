/*
 * Room access to the bookmarks table, used by BookmarksViewModel.
 */
package com.apps.tv9live.tv9marathiliveapp.Database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BookmarkDao {

    @Query("SELECT * FROM bookmarks")
    LiveData<List<Bookmark>> getBookmarks();

    /**
     * REPLACE keys on the id primary key, so inserting an existing id overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Bookmark bookmark);

    @Delete
    void delete(Bookmark bookmark);
}
