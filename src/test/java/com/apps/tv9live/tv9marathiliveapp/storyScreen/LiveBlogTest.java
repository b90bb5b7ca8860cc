/*
 * Opens live blogs from the home feed's live row and checks the blog screen: its header, the live
 * marker, the entries with their optional image and embedded post, and the refresh button.
 * tapLiveBlog clicks an inner-list row and hands back the intent the main activity started, which
 * each test gives to a new LiveBlogActivity. The refresh tests rewrite the served data first, then
 * check that the screen shows the same blog as the data now holds it, or keeps the old one when
 * the data cannot be read.
 */
package com.apps.tv9live.tv9marathiliveapp.storyScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.AppTestBase;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.homeScreen.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** A live blog as opened from the live section of the home feed, and its refresh. */
public class LiveBlogTest extends AppTestBase {

    @Test
    public void tappingTheSecondLiveBlogShowsItsHeaderAndEntries() {
        MainActivity main = startApp();
        Intent intent = tapLiveBlog(main, 1);
        // The intent names the blog screen and carries the URL of the whole live-blog list.
        assertEquals(LiveBlogActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://localhost:8089/liveblogs", intent.getStringExtra("liveBlogUrl"));
        // Opening is logged with its source and the blog title.
        assertTrue(logs("FirebaseAnalytics").contains("live_blog_opened source=home_screen title=Council budget vote: as it happened"));

        LiveBlogActivity blog = Robolectric.buildActivity(LiveBlogActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("Council budget vote: as it happened", "Arun Vale", "2026-12-15 18:00:00",
                "The council debated and voted on next year's budget."),
                Arrays.asList(text(blog, R.id.article_title), text(blog, R.id.article_author),
                        text(blog, R.id.article_published_date), text(blog, R.id.article_story)));
        // The second blog is not live, so its live marker is gone.
        assertEquals(View.GONE, blog.findViewById(R.id.imageViewLive).getVisibility());
        assertFalse(blog.findViewById(R.id.progressBarRefresh).isShown());
        RecyclerView entries = blog.findViewById(R.id.recycler_view_live_blog);
        // Waits for the third entry row to be laid out before reading all three.
        waitUntil(() -> row(entries, 2) != null);
        // Entries run from the latest time to the earliest; each row reads time, title and text.
        assertEquals(Arrays.asList(
                Arrays.asList("2026-12-15 21:40:00", "Budget approved", "The budget passed by nine votes to four."),
                Arrays.asList("2026-12-15 19:20:00", "Debate on road spending", "Members argued over the size of the road repair fund."),
                Arrays.asList("2026-12-15 18:00:00", "Session opens", "The session opened with a statement from the mayor.")),
                entryTexts(entries));
        // Only the second entry has an image; none has an embedded post.
        assertEquals(View.GONE, row(entries, 0).findViewById(R.id.imageViewEntry).getVisibility());
        assertEquals(View.GONE, row(entries, 2).findViewById(R.id.imageViewEntry).getVisibility());
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, row(entries, i).findViewById(R.id.webViewSocialMedia).getVisibility());
        }
        // Both images load asynchronously, so the test waits for them.
        waitUntil(() -> loaded(row(entries, 1).findViewById(R.id.imageViewEntry)) && loaded(blog.findViewById(R.id.article_image)));
    }

    @Test
    public void refreshShowsTheSameBlogAsItIsNow() throws Exception {
        LiveBlogActivity blog = Robolectric.buildActivity(LiveBlogActivity.class, tapLiveBlog(startApp(), 0)).setup().get();
        // The first blog is live and shows the marker.
        assertEquals(View.VISIBLE, blog.findViewById(R.id.imageViewLive).getVisibility());
        RecyclerView entries = blog.findViewById(R.id.recycler_view_live_blog);
        waitUntil(() -> row(entries, 2) != null);
        WebView post = row(entries, 0).findViewById(R.id.webViewSocialMedia);
        assertTrue(post.isShown());
        // The embedded post is loaded as HTML with a base URL and holds the entry's post text.
        ShadowWebView.LoadDataWithBaseURL load = shadowOf(post).getLastLoadDataWithBaseURL();
        assertEquals("https://twitter.com", load.baseUrl);
        assertTrue(load.data.contains("Crowds are gathering at the square ahead of the parade."));

        // The parade blog gets a new entry and ends; the server now lists it after the budget blog.
        JsonObject json = new JsonParser().parse(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray blogs = json.getAsJsonArray("liveblog");
        // Moves the parade blog to the end and ends it, so a refresh that took the blog at its old
        // position would show the budget blog instead.
        JsonObject parade = blogs.remove(0).getAsJsonObject();
        blogs.add(parade);
        parade.addProperty("live", false);
        JsonArray list = new JsonArray();
        // Gson's lenient parser accepts the single-quoted JSON; the new entry has no image and no
        // embedded post.
        list.add(new JsonParser().parse("{'time': '2026-12-16 14:00:00', 'title': 'Parade ends', 'content': '<p>The last float"
                + " has left the square.</p>', 'image': '', 'socialMediaTag': '', 'socialMediaPlatform': 0}"));
        // The new entry goes first, ahead of the existing ones.
        list.addAll(parade.getAsJsonArray("entries"));
        parade.add("entries", list);
        Files.write(data, json.toString().getBytes(StandardCharsets.UTF_8));

        blog.findViewById(R.id.imageViewRefresh).performClick();
        // The spinner shows as soon as the refresh starts.
        assertTrue(blog.findViewById(R.id.progressBarRefresh).isShown());
        // Waits for layout too, so the rows reflect the new entries.
        waitUntil(() -> !blog.findViewById(R.id.progressBarRefresh).isShown() && !entries.isLayoutRequested());
        assertEquals("Winter parade: live updates", text(blog, R.id.article_title));
        assertEquals(Arrays.asList("Parade ends", "Parade reaches the square", "Bands warm up", "Roads closed for the parade"),
                titles(entries));
        assertEquals(Arrays.asList("2026-12-16 14:00:00", "Parade ends", "The last float has left the square."),
                entryTexts(entries).get(0));
        // The ended blog no longer shows the live marker.
        assertEquals(View.GONE, blog.findViewById(R.id.imageViewLive).getVisibility());
        // The new entry has no embedded post; the former first entry, now row 1, still shows its
        // own.
        assertEquals(View.GONE, row(entries, 0).findViewById(R.id.webViewSocialMedia).getVisibility());
        assertTrue(row(entries, 1).findViewById(R.id.webViewSocialMedia).isShown());
    }

    @Test
    public void failedRefreshHidesTheProgressAndKeepsTheBlog() throws Exception {
        LiveBlogActivity blog = Robolectric.buildActivity(LiveBlogActivity.class, tapLiveBlog(startApp(), 1)).setup().get();
        RecyclerView entries = blog.findViewById(R.id.recycler_view_live_blog);
        waitUntil(() -> row(entries, 2) != null);
        // The server can no longer answer.
        Files.write(data, "not json".getBytes(StandardCharsets.UTF_8));
        blog.findViewById(R.id.imageViewRefresh).performClick();
        assertTrue(blog.findViewById(R.id.progressBarRefresh).isShown());
        waitUntil(() -> !blog.findViewById(R.id.progressBarRefresh).isShown());
        assertEquals("Council budget vote: as it happened", text(blog, R.id.article_title));
        // Title and entries stay as they were before the failed refresh.
        assertEquals(Arrays.asList("Budget approved", "Debate on road spending", "Session opens"), titles(entries));
    }

    /** Taps the live blog at the position in the feed's live section and returns the started intent. */
    private static Intent tapLiveBlog(MainActivity main, int position) {
        RecyclerView feed = main.findViewById(R.id.recyclerViewHome);
        // Row 0 of the feed is the live row.
        RecyclerView liveBlogs = row(feed, 0).findViewById(R.id.recyclerViewCatData);
        row(liveBlogs, position).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(LiveBlogActivity blog, int id) {
        // Trimmed so surrounding whitespace does not affect the comparisons.
        return ((TextView) blog.findViewById(id)).getText().toString().trim();
    }

    /** Time, title and text shown by each entry row. */
    private static List<List<String>> entryTexts(RecyclerView entries) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < entries.getAdapter().getItemCount(); i++) {
            List<String> texts = new ArrayList<>();
            for (String text : shownTexts(row(entries, i))) {
                // Trimmed for the same reason as text.
                texts.add(text.trim());
            }
            rows.add(texts);
        }
        return rows;
    }

    private static List<String> titles(RecyclerView entries) {
        // Index 1 of each row's texts is the title.
        return entryTexts(entries).stream().map(texts -> texts.get(1)).collect(Collectors.toList());
    }
}
