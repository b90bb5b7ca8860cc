/*
 * Drives the home feed's bookmark and share buttons through Robolectric and checks what they leave
 * behind: the icon each article shows, the toast, the ids a fresh view model reads back, the share
 * chooser intent and the analytics log. Articles are addressed by feed row and by position in that
 * row's inner list. article returns null until both lists have laid the view out, so tap waits and
 * icon returns 0 rather than failing. Position 0 of an inner list has its own bookmark button id,
 * which icon and the taps follow.
 */
package com.apps.tv9live.tv9marathiliveapp.homeScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.AppTestBase;
import com.apps.tv9live.tv9marathiliveapp.Database.Bookmark;
import com.apps.tv9live.tv9marathiliveapp.Database.BookmarksViewModel;
import com.apps.tv9live.tv9marathiliveapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

public class BookmarkShareTest extends AppTestBase {

    @Test
    public void bookmarkIconTogglesTheSavedArticleAndKeepsItAfterReopening() {
        ActivityController<MainActivity> first = startAppController();
        View root = first.get().getWindow().getDecorView();
        // Nothing is saved at start, so the second City article shows the faded icon.
        assertEquals(R.drawable.ic_bookmark_fade, icon(root, 1, 1));
        tap(root, 1, 1, R.id.bookmark_button);
        assertEquals("Bookmark saved", ShadowToast.getTextOfLatestToast());
        // The first article of a list is tapped through its own button id, bookmarkButtonFirst.
        tap(root, 1, 0, R.id.bookmarkButtonFirst);
        // Saved shows as ic_bookmark_black on a later article and ic_bookmark_filled on the first
        // one; waiting lets the change reach both rows before they are read.
        waitUntil(() -> icon(root, 1, 1) == R.drawable.ic_bookmark_black && icon(root, 1, 0) == R.drawable.ic_bookmark_filled);
        // Both City articles are saved; savedIds sorts the ids, so the order of the taps does not
        // matter.
        assertEquals(Arrays.asList(1101, 1102), savedIds());
        // Tears the first screen down fully, so the next one has to read the bookmarks back from
        // the database.
        first.pause().stop().destroy();

        View again = startApp().getWindow().getDecorView();
        waitUntil(() -> icon(again, 1, 1) == R.drawable.ic_bookmark_black && icon(again, 1, 0) == R.drawable.ic_bookmark_filled);
        // The second article of feed row 2 was never tapped and stays faded.
        assertEquals(R.drawable.ic_bookmark_fade, icon(again, 2, 1));
        // Tapping a saved article again removes it, leaving only the first City article saved.
        tap(again, 1, 1, R.id.bookmark_button);
        waitUntil(() -> icon(again, 1, 1) == R.drawable.ic_bookmark_fade);
        assertEquals(R.drawable.ic_bookmark_filled, icon(again, 1, 0));
        assertEquals(Arrays.asList(1101), savedIds());
    }

    @Test
    public void rowsBoundAgainRefreshOnceForABookmarkChange() {
        View root = startApp().getWindow().getDecorView();
        RecyclerView feed = root.findViewById(R.id.recyclerViewHome);
        // The City row is bound again, as when it scrolls back into view; each bind gives it a new
        // list adapter.
        for (int i = 0; i < 3; i++) {
            // Kept so the wait can tell when the bind has swapped in a new list adapter.
            RecyclerView.Adapter<?> before = cityList(feed).getAdapter();
            feed.getAdapter().notifyItemChanged(1);
            waitUntil(() -> cityList(feed).getAdapter() != before && article(root, 1, 1) != null);
        }
        // An array so the anonymous observer can increment a count that the test reads afterwards.
        int[] changes = {0};
        // Registered only on the adapter from the last of three rebinds; an exact count of 4 shows
        // the refresh does not grow with the number of binds.
        cityList(feed).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        tap(root, 1, 1, R.id.bookmark_button);
        waitUntil(() -> icon(root, 1, 1) == R.drawable.ic_bookmark_black);
        // Two from the tap, two from the row's one bookmark observer.
        assertEquals(4, changes[0]);
    }

    @Test
    public void shareOpensTheChooserWithTheArticleTextAndLogsIt() {
        Activity activity = startApp();
        tap(activity.getWindow().getDecorView(), 2, 1, R.id.imageViewShare);
        // The share button starts a chooser that wraps a plain-text ACTION_SEND intent, not the
        // send intent itself.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Article", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String channel = activity.getString(R.string.app_channel_name);
        // The text is the channel name and article title, then the article link, then a line
        // naming the channel app with its store link, separated by newlines.
        assertEquals(channel + ": Mayor outlines plan for cleaner streets\nhttp://localhost:8089/story/1202\nvia @"
                        + channel + " app: https://play.google.com/store/apps/details?id=com.apps.tv9live.tv9marathiliveapp",
                send.getStringExtra(Intent.EXTRA_TEXT));
        List<String> events = logs("FirebaseAnalytics");
        assertTrue(events.toString(), events.contains("story_shared title=Mayor outlines plan for cleaner streets"));
    }

    /** The view of one article (feed row, then position in its list); null until laid out after a change. */
    private static View article(View root, int section, int position) {
        // Either holder is null while its row is not laid out or is off screen, so each step is
        // guarded rather than throwing.
        RecyclerView.ViewHolder row = ((RecyclerView) root.findViewById(R.id.recyclerViewHome)).findViewHolderForAdapterPosition(section);
        RecyclerView.ViewHolder item = row == null ? null
                : ((RecyclerView) row.itemView.findViewById(R.id.recyclerViewCatData)).findViewHolderForAdapterPosition(position);
        return item == null ? null : item.itemView;
    }

    private static RecyclerView cityList(RecyclerView feed) {
        // Feed row 1 is City; returns its inner list, whose adapter is replaced on each bind.
        return row(feed, 1).findViewById(R.id.recyclerViewCatData);
    }

    /** Taps a view of an article once the list has laid it out. */
    private static void tap(View root, int section, int position, int id) {
        // Waits first because the view may not exist yet; the second lookup then finds it laid
        // out.
        waitUntil(() -> article(root, section, position) != null);
        article(root, section, position).findViewById(id).performClick();
    }

    /** The bookmark icon's drawable resource; 0 while the article is not laid out. */
    private static int icon(View root, int section, int position) {
        View article = article(root, section, position);
        if (article == null) {
            return 0;
        }
        // Position 0 reads bookmarkButtonFirst and every other position bookmark_button, matching
        // the ids the tests tap.
        ImageView button = article.findViewById(position == 0 ? R.id.bookmarkButtonFirst : R.id.bookmark_button);
        // getCreatedFromResId gives the resource the drawable was created from, which the tests
        // compare with R.drawable ids.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /** The saved article ids, as a new screen's view model reads them. */
    private static List<Integer> savedIds() {
        // A new view model stands for a new screen, so the ids come from the database and not from
        // the feed's own state.
        LiveData<List<Bookmark>> bookmarks = new BookmarksViewModel(RuntimeEnvironment.getApplication()).getBookmarks();
        List<List<Bookmark>> values = new ArrayList<>();
        Observer<List<Bookmark>> observer = values::add;
        // observeForever needs no lifecycle owner; the observer is removed once the first value
        // has arrived.
        bookmarks.observeForever(observer);
        waitUntil(() -> !values.isEmpty());
        bookmarks.removeObserver(observer);
        TreeSet<Integer> ids = new TreeSet<>();
        // Only the first emitted list is read; the TreeSet sorts the ids and merges duplicates, so
        // two bookmarks for 1101 would give just [1101].
        for (Bookmark bookmark : values.get(0)) {
            ids.add(bookmark.getArticleId());
        }
        return new ArrayList<>(ids);
    }
}
