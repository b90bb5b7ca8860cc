/*
 * Takes the DAO from the shared database once, keeps a single LiveData query and queues writes on
 * a single-thread executor.
 */
package com.apps.tv9live.tv9marathiliveapp.Database;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The bookmarks as the screens see them. Writes run off the main thread; getBookmarks() follows
 * every change.
 */
public class BookmarksViewModel extends AndroidViewModel {
    /**
     * Static and single-threaded, so writes from every instance run one at a time in submission
     * order. Room rejects such calls on the main thread.
     */
    private static final ExecutorService writer = Executors.newSingleThreadExecutor();
    private final BookmarkDao bookmarkDao;
    private final LiveData<List<Bookmark>> bookmarks;

    public BookmarksViewModel(@NonNull Application application) {
        super(application);
        bookmarkDao = BookmarkDatabase.getInstance(application).bookmarkDao();
        // The query is made once here, so every observer shares one LiveData, which Room refreshes
        // after each insert or delete.
        bookmarks = bookmarkDao.getBookmarks();
    }

    public LiveData<List<Bookmark>> getBookmarks() {
        return bookmarks;
    }

    public void insert(Bookmark bookmark) {
        writer.execute(() -> bookmarkDao.insert(bookmark));
    }

    public void delete(Bookmark bookmark) {
        writer.execute(() -> bookmarkDao.delete(bookmark));
    }
}
