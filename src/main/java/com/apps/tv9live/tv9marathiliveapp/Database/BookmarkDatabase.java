/*
 * Builds one Room database file, bookmarks.db, on first use and gives that same instance to every
 * caller.
 */
package com.apps.tv9live.tv9marathiliveapp.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's database; it holds the bookmarks.
 */
@Database(entities = {Bookmark.class}, version = 1, exportSchema = false)
public abstract class BookmarkDatabase extends RoomDatabase {
    private static BookmarkDatabase instance;

    public abstract BookmarkDao bookmarkDao();

    public static synchronized BookmarkDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the database from holding an activity. synchronized
            // stops two threads from building two instances.
            instance = Room.databaseBuilder(context.getApplicationContext(), BookmarkDatabase.class, "bookmarks.db").build();
        }
        return instance;
    }
}
