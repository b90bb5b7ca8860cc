/*
 * Loads the home feed from the served test data and checks its rows: a live-blog row first, then
 * one row per news category with its header, articles, images and relative publish times. Tests
 * edit the data file before the app starts to make a request fail, change a post's media or date,
 * or break the whole response, then read the result through sectionNames, shownTexts and
 * timeAfter. The refresh test calls the swipe listener directly, once with no network and once
 * after the data has changed.
 */
package com.apps.tv9live.tv9marathiliveapp.homeScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.tv9live.tv9marathiliveapp.AppTestBase;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class HomeFeedTest extends AppTestBase {

    @Test
    public void feedShowsLiveBlogsThenEachCategoryWithImageTitleAndTime() {
        RecyclerView feed = startFeed();
        // Live blogs lead, then the categories in the order the feed lists them.
        assertEquals(Arrays.asList("Live Updates", "City", "Politics", "Sports"), sectionNames(feed));
        List<String> texts = shownTexts(feed);
        List<Integer> at = new ArrayList<>();
        // One live blog and then articles from each category, in the order they must appear on
        // screen.
        for (String title : Arrays.asList("Winter parade: live updates", "New tram line opens along the river",
                "Library extends its winter opening hours", "Council approves next year's budget", "Swimming pool reopens after repairs")) {
            at.add(texts.indexOf(title));
        }
        // Only relative order is checked, so texts between them such as the times do not matter; a
        // missing title gives -1 and breaks the strict chain.
        assertTrue(at.toString(), at.get(0) >= 0 && at.get(0) < at.get(1) && at.get(1) < at.get(2) && at.get(2) < at.get(3) && at.get(3) < at.get(4));
        // Each title is followed by its time, which ends in " ago" for a past post.
        assertTrue(timeAfter(texts, "Library extends its winter opening hours").endsWith(" ago"));
        View row0 = feed.findViewHolderForAdapterPosition(0).itemView;
        // The live row also shows the web widget, loaded from the served widget path.
        assertTrue(row0.findViewById(R.id.rootWeb).isShown());
        assertEquals("http://localhost:8089/widget",
                shadowOf((WebView) row0.findViewById(R.id.web_view)).getLastLoadedUrl());
        RecyclerView city = feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerViewCatData);
        // The first story of a list shows its picture in imageViewFirstStoryImage and later
        // stories in article_image; both must finish loading.
        waitUntil(() -> loaded(city.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewFirstStoryImage))
                && loaded(city.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.article_image)));
    }

    @Test
    public void articleWithAnEmptyMediaListShowsTheDummyImage() throws Exception {
        // Gives post 1 an empty featuredmedia list and writes the data back before the app starts,
        // so the feed sees the change on its first load.
        JsonObject json = new JsonParser().parse(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
        json.getAsJsonArray("posts").get(1).getAsJsonObject().getAsJsonObject("_embedded").add("wp:featuredmedia", new JsonArray());
        Files.write(data, json.toString().getBytes(StandardCharsets.UTF_8));
        RecyclerView feed = startFeed();
        assertEquals(Arrays.asList("Live Updates", "City", "Politics", "Sports"), sectionNames(feed));
        // Post 1 is the second City article; with no media its image falls back to ic_image_dummy.
        View library = ((RecyclerView) feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerViewCatData))
                .findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Library extends its winter opening hours", text(library, R.id.article_title));
        assertEquals(R.drawable.ic_image_dummy, shadowOf(((ImageView) library.findViewById(R.id.article_image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void failedCategoriesAreDroppedAndTheNextOneLoads() throws Exception {
        // The first news category and the last one answer 404.
        editData("posts?categories=11", "posts?categories=98");
        editData("posts?categories=13", "posts?categories=99");
        RecyclerView feed = startFeed();
        // City and Sports drop out while Politics, between them, still shows, so one failed
        // category does not stop the ones after it.
        assertEquals(Arrays.asList("Live Updates", "Politics"), sectionNames(feed));
        List<String> texts = shownTexts(feed);
        assertTrue(texts.contains("Council approves next year's budget"));
        assertFalse(texts.contains("New tram line opens along the river"));
    }

    @Test
    public void failedLiveBlogRequestKeepsAnEmptyLiveSlotFirst() throws Exception {
        // Row 0 stays the live slot, header and list hidden, widget still shown; the news follows.
        editData("{base}/liveblogs", "{base}/liveblogs-gone");
        RecyclerView feed = startFeed();
        // The hidden header reads as "" in sectionNames, and the categories keep their places
        // after the live slot.
        assertEquals(Arrays.asList("", "City", "Politics", "Sports"), sectionNames(feed));
        View row0 = feed.findViewHolderForAdapterPosition(0).itemView;
        assertFalse(row0.findViewById(R.id.recyclerViewCatData).isShown());
        assertTrue(row0.findViewById(R.id.rootWeb).isShown());
    }

    @Test
    public void rowsShowPublishTimesRelativeToNow() throws Exception {
        // Minutes before now for each of twelve posts; -1440 puts the last one a day in the
        // future.
        long[] minutesAgo = {0, 1, 45, 61, 90, 150, 1500, 3000, 50000, 100000, 1100000, -1440};
        // Traced: 90 gives 1 hour 30 minutes, 1500 (25 hours) gives 1 day, 50000 (about 34 days) 1
        // month and 1100000 (about 763 days) 2 years; the null is filled in below.
        String[] expected = {"just now", "1 minute ago", "45 minutes ago", "1 hour ago", "1 hour 30 minutes ago",
                "2 hours 30 minutes ago", "1 day ago", "2 days ago", "1 month ago", "2 months ago", "2 years ago", null};
        JsonObject json = new JsonParser().parse(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray posts = json.getAsJsonArray("posts");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        long now = System.currentTimeMillis();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < minutesAgo.length; i++) {
            // 5 seconds more, so each count holds while the feed loads.
            String date = format.format(new Date(now - minutesAgo[i] * 60000 - 5000));
            // Post i gets the date for minutesAgo[i], so the data must hold at least twelve posts.
            posts.get(i).getAsJsonObject().addProperty("date", date);
            titles.add(posts.get(i).getAsJsonObject().getAsJsonObject("title").get("rendered").getAsString());
            // A future post expects its date itself, with a space in place of the T.
            if (expected[i] == null) {
                expected[i] = date.replace("T", " ");
            }
        }
        Files.write(data, json.toString().getBytes(StandardCharsets.UTF_8));
        List<String> texts = shownTexts(startFeed());
        for (int i = 0; i < minutesAgo.length; i++) {
            // The title is the failure message, so a wrong time names its row.
            assertEquals(titles.get(i), expected[i], timeAfter(texts, titles.get(i)));
        }
    }

    @Test
    public void refreshRebuildsTheFeedAndOfflineRefreshOnlyWarns() throws Exception {
        RecyclerView feed = startFeed();
        // The feed's parent is the SwipeRefreshLayout.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) feed.getParent();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // No active network stands for being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Set by hand, as a swipe would, so the test can see the listener clear it.
        swipe.setRefreshing(true);
        refresh(swipe);
        // Offline the refresh only warns: the spinner stops and the four rows stay.
        assertEquals("Internet connection is not available", ShadowToast.getTextOfLatestToast());
        assertFalse(swipe.isRefreshing());
        assertEquals(4, feed.getAdapter().getItemCount());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Renames a City article in the data so the rebuilt feed can be told from the old one.
        editData("New tram line opens along the river", "Tram line opening delayed");
        swipe.setRefreshing(true);
        refresh(swipe);
        // Waits for the renamed article and the last section's article, so the whole feed has come
        // back.
        waitUntil(() -> shownTexts(feed).contains("Tram line opening delayed")
                && shownTexts(feed).contains("Swimming pool reopens after repairs"));
        assertEquals(Arrays.asList("Live Updates", "City", "Politics", "Sports"), sectionNames(feed));
        assertFalse(shownTexts(feed).contains("New tram line opens along the river"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void failedDashboardShowsTheErrorAndNoTabs() throws Exception {
        // The server can no longer answer.
        Files.write(data, "not json".getBytes(StandardCharsets.UTF_8));
        // With the data unreadable, the dashboard request fails, the error text appears and no
        // tabs are created.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView error = main.findViewById(R.id.textViewError);
        waitUntil(error::isShown);
        assertEquals(main.getString(R.string.dashboard_failed), error.getText().toString());
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount());
    }

    private static RecyclerView startFeed() {
        return startApp().findViewById(R.id.recyclerViewHome);
    }

    /** The shown section header of each feed row, "" where the header is hidden. */
    private static List<String> sectionNames(RecyclerView feed) {
        // Requires every row to be laid out; findViewHolderForAdapterPosition returns null for one
        // that is not and the loop would then throw.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            TextView name = feed.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.textViewCatName);
            names.add(name.isShown() ? name.getText().toString() : "");
        }
        return names;
    }

    /** A row's time is the text shown right after its title. */
    private static String timeAfter(List<String> texts, String title) {
        // Asserts first because indexOf gives -1 for a missing title and get(0) would then quietly
        // return the first shown text.
        assertTrue(title, texts.contains(title));
        return texts.get(texts.indexOf(title) + 1);
    }

    private static void refresh(SwipeRefreshLayout swipe) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener; reading it by
        // reflection lets the test call onRefresh as a swipe would, without simulating touches.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
