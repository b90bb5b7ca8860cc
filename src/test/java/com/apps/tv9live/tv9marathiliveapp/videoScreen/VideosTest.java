/*
 * Checks the Videos tab end to end: the first video shown on its own above the list, paging with
 * the load-more button, recovery after a failed first load, and the player with sharing and
 * picture-in-picture. Tests that need other data rewrite the inherited data file before
 * openVideosTab starts the app. Assertions then read views once settled reports that no load is
 * running and the list is laid out. main is set by openVideosTab, and tests look there for started
 * activities.
 */
package com.apps.tv9live.tv9marathiliveapp.videoScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.AppTestBase;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.homeScreen.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The Videos tab of the main screen and the player it opens. */
public class VideosTest extends AppTestBase {
    /**
     * Prefix of each video's media URL, as it appears in the PlayerManager log lines and in the
     * shared text, for example v3.mp4 under it.
     */
    private static final String MEDIA = "http://localhost:8089/media/";

    private MainActivity main;

    @Test
    public void videosTabListsThePagesAndOpensTheTappedVideo() {
        View page = openVideosTab();
        RecyclerView list = page.findViewById(R.id.recyclerViewVideo);
        waitUntil(() -> settled(page));
        // The first video sits in its own header view, so the first page shows Video 1 there and
        // Videos 2 to 10 in the list.
        assertEquals(Arrays.asList("01:35", "Video 1"), shownTexts(page.findViewById(R.id.viewFirstVideo)));
        assertEquals(videos(2, 10), titles(list));
        assertEquals("04:00", duration(list, 0));
        // A duration of an hour or more gains an hours field, 01:02:05, while a shorter one stays
        // in minutes and seconds, 04:00.
        assertEquals("01:02:05", duration(list, 1));
        waitUntil(() -> loaded(page.findViewById(R.id.video_thumbnail)) && loaded(row(list, 0).findViewById(R.id.video_thumbnail)));

        View more = page.findViewById(R.id.buttonLoadMore);
        // While the next page loads, loading_progress1 shows and the button hides; afterwards the
        // button shows again even though the page added only Videos 11 and 12, so a short page
        // does not end the list.
        more.performClick();
        assertTrue(page.findViewById(R.id.loading_progress1).isShown());
        assertFalse(more.isShown());
        waitUntil(() -> settled(page));
        assertTrue(more.isShown());
        assertEquals(videos(2, 12), titles(list));

        page.findViewById(R.id.viewFirstVideo).performClick();
        Intent first = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("A short invented clip, number 1 of the sample list.", first.getStringExtra("description"));
    }

    @Test
    public void failedFirstLoadRetriesFromPageOneAndAnEmptyPageEndsTheList() throws Exception {
        // The original text is kept so it can be written back for the retry.
        String raw = new String(Files.readAllBytes(data), StandardCharsets.UTF_8);
        // The videos request fails: the server drops the connection.
        Files.write(data, raw.replace("\"videos\": [", "\"videos\": \"gone\", \"was\": [").getBytes(StandardCharsets.UTF_8));
        View page = openVideosTab();
        RecyclerView list = page.findViewById(R.id.recyclerViewVideo);
        View more = page.findViewById(R.id.buttonLoadMore);
        waitUntil(() -> ShadowToast.showedToast("Unable to load Videos"));
        assertFalse(page.findViewById(R.id.loading_progress).isShown());
        assertFalse(page.findViewById(R.id.viewFirstVideo).isShown());
        // After the failure nothing is listed, the header is hidden and the load-more button is
        // left as the way to retry.
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(more.isShown());

        Files.write(data, raw.getBytes(StandardCharsets.UTF_8));
        more.performClick();
        // The retry shows loading_progress, the first-page indicator, not loading_progress1,
        // because no page had loaded; it then yields the same first page as a normal start.
        assertTrue(page.findViewById(R.id.loading_progress).isShown());
        waitUntil(() -> settled(page));
        assertEquals(Arrays.asList("01:35", "Video 1"), shownTexts(page.findViewById(R.id.viewFirstVideo)));
        assertEquals(videos(2, 10), titles(list));

        // The second click adds Videos 11 and 12; the third gets an empty page, which leaves the
        // list as it was and hides the button.
        more.performClick();
        waitUntil(() -> settled(page));
        more.performClick();
        waitUntil(() -> settled(page));
        assertEquals(videos(2, 12), titles(list));
        assertFalse(more.isShown());
    }

    @Test
    public void playerShowsItsVideoAndTakesTheNextTapWhileInPictureInPicture() throws Exception {
        // Video 3 was uploaded three hours and five minutes ago.
        JsonObject json = new JsonParser().parse(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
        // Index 2 of the array is Video 3. 185 minutes plus 5 seconds before now is 3 hours 5
        // minutes 5 seconds, shown as "3 hours 5 minutes ago"; the time is written in the default
        // time zone.
        json.getAsJsonArray("videos").get(2).getAsJsonObject().addProperty("uploadTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - (185 * 60 + 5) * 1000L)));
        Files.write(data, json.toString().getBytes(StandardCharsets.UTF_8));
        View page = openVideosTab();
        RecyclerView list = page.findViewById(R.id.recyclerViewVideo);
        waitUntil(() -> settled(page));
        // Row 1 is Video 3 because the list starts at Video 2; the tap must log the analytics
        // event with source, title and id.
        row(list, 1).performClick();
        assertTrue(logs("FirebaseAnalytics").contains("video_played source=video_list title=Video 3 video_id=v3"));
        ActivityController<VideoPlayerActivity> controller =
                Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        VideoPlayerActivity player = controller.get();
        View screen = player.getWindow().getDecorView();
        // Playback starts asynchronously, so the test waits for the PlayerManager log line instead
        // of checking right after setup.
        waitUntil(() -> logs("PlayerManager").contains("play " + MEDIA + "v3.mp4"));
        assertEquals("Video 3", text(screen, R.id.video_title));
        // The details line joins the upload age and the duration with " | ".
        assertEquals("3 hours 5 minutes ago | 01:02:05", text(screen, R.id.video_details_text));
        assertEquals("Video 3\n" + MEDIA + "v3.mp4", sharedText(player));

        // Home moves the player to picture-in-picture; a tap on Video 5 goes to it and opens no screen.
        shadowOf(player.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        // userLeaving then pause acts as pressing Home; with the feature enabled the player must
        // enter picture-in-picture and keep playing, so no pause is logged.
        controller.userLeaving().pause();
        assertTrue(player.isInPictureInPictureMode());
        assertFalse(logs("PlayerManager").contains("pause " + MEDIA + "v3.mp4"));
        // Row 3 is Video 5; no new activity starts, and the open player switches its title,
        // description, playback and share text to the tapped video.
        row(list, 3).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        waitUntil(() -> logs("PlayerManager").contains("play " + MEDIA + "v5.mp4"));
        assertEquals("Video 5", text(screen, R.id.video_title));
        // Only the duration part is checked, since Video 5's upload age depends on the data file
        // and the clock.
        assertTrue(text(screen, R.id.video_details_text).endsWith(" | 00:45"));
        assertEquals("A short invented clip, number 5 of the sample list.", text(screen, R.id.video_description_text));
        assertEquals("Video 5\n" + MEDIA + "v5.mp4", sharedText(player));

        player.findViewById(R.id.imageViewVideoBack).performClick();
        assertTrue(player.isFinishing());
        // Stopping and destroying the finished player must release the media it last played, v5.
        controller.stop().destroy();
        assertTrue(logs("PlayerManager").contains("release " + MEDIA + "v5.mp4"));
        // With the player closed, a tap opens a new one again.
        row(list, 4).performClick();
        assertEquals("A short invented clip, number 6 of the sample list.",
                shadowOf(main).getNextStartedActivity().getStringExtra("description"));
    }

    /** Starts the app, waits for the feed, taps the last tab and returns the videos page. */
    private View openVideosTab() {
        main = startApp();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The Videos tab must be the last tab; the assertion fails the test if the tab order
        // changes.
        TabLayout.Tab videosTab = tabs.getTabAt(tabs.getTabCount() - 1);
        assertEquals("Videos", videosTab.getText().toString());
        videosTab.view.performClick();
        // Returns the view of the first VideoFragment found; if none is attached the test fails
        // with an AssertionError.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no videos page");
    }

    /** No page is loading and the list is laid out. */
    private static boolean settled(View page) {
        // INVISIBLE and GONE both count as not loading; isLayoutRequested is false only once the
        // list has been laid out after its last change.
        return page.findViewById(R.id.loading_progress).getVisibility() != View.VISIBLE
                && page.findViewById(R.id.loading_progress1).getVisibility() != View.VISIBLE
                && !page.findViewById(R.id.recyclerViewVideo).isLayoutRequested();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Walks the adapter's item count, not just the children on screen, so every loaded video
        // is listed.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(text(row(list, i), R.id.video_title));
        }
        return titles;
    }

    /**
     * Both bounds are inclusive: videos(2, 10) gives the nine titles Video 2 to Video 10.
     */
    private static List<String> videos(int from, int to) {
        List<String> titles = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            titles.add("Video " + i);
        }
        return titles;
    }

    private static String duration(RecyclerView list, int position) {
        return text(row(list, position), R.id.video_duration_text);
    }

    /** Taps share and returns the text of the shared plain-text intent. */
    private static String sharedText(VideoPlayerActivity player) {
        player.findViewById(R.id.share_button).performClick();
        // Share must start a chooser whose EXTRA_INTENT is a plain-text ACTION_SEND; its
        // EXTRA_TEXT holds the title and media URL on two lines.
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
