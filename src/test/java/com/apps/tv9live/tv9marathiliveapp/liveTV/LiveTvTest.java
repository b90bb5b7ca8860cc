/*
 * Opens live TV from the home screen and checks playback, channel highlighting, the delayed
 * related-videos list with its ad rows, failure of that list, and the full-screen handling of
 * landscape and back. Player and analytics effects are read from the PlayerManager and
 * FirebaseAnalytics logs. A channel row counts as highlighted when viewChannel is visible;
 * highlighted polls this and assertHighlight checks it for every row. Delays such as the three
 * seconds before videos load are advanced on the main Looper with idleFor.
 */
package com.apps.tv9live.tv9marathiliveapp.liveTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.AppTestBase;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.homeScreen.MainActivity;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.UnifiedAdvanceNativeAdViewHolder;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.UnifiedNativeAdViewHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/** The live TV screen as opened from the home screen's Live TV button. */
public class LiveTvTest extends AppTestBase {

    @Test
    public void liveTvButtonPlaysFirstChannelAndTapSwitchesChannel() {
        LiveTvActivity activity = openLiveTv(startApp()).get();
        RecyclerView channels = activity.findViewById(R.id.recyclerViewLiveTv);
        // The first channel plays and its row is highlighted on opening.
        waitUntil(() -> logs("PlayerManager").contains("play news-live") && highlighted(channels, 0));
        assertHighlight(channels, 0);
        assertTrue(logs("FirebaseAnalytics").contains("live_tv_played channel=news-live"));

        // Row 1 is the second channel; tapping it plays that channel and moves the highlight.
        row(channels, 1).findViewById(R.id.constraintLayoutChannel).performClick();
        waitUntil(() -> logs("PlayerManager").contains("play news-plus") && highlighted(channels, 1));
        assertHighlight(channels, 1);
        assertTrue(logs("FirebaseAnalytics").contains("live_tv_played channel=news-plus"));

        // Tapping the channel already on air changes nothing.
        int played = logs("PlayerManager").size();
        int events = logs("FirebaseAnalytics").size();
        row(channels, 1).findViewById(R.id.constraintLayoutChannel).performClick();
        // Runs anything the tap posted, so an extra play or event would show in the log counts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(played, logs("PlayerManager").size());
        assertEquals(events, logs("FirebaseAnalytics").size());
        assertHighlight(channels, 1);
    }

    @Test
    public void relatedVideosListedAfterThreeSecondsWithAdSlots() throws Exception {
        // Video 1 was uploaded two days and an hour ago.
        String uploaded = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - (49 * 60 + 5) * 60 * 1000L));
        // Swaps the stored upload time for one 49 hours 5 minutes ago, so the row's age, measured
        // from now, reads 2 days ago.
        editData("2026-12-16 20:00:00", uploaded);
        LiveTvActivity activity = openLiveTv(startApp()).get();
        RecyclerView videos = activity.findViewById(R.id.recyclerViewRelatedVideos);
        // Just under three seconds in, no adapter has been set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(videos.getAdapter());
        // Ten videos plus two ad rows make twelve items.
        waitUntil(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 12
                && row(videos, 11) != null);
        assertFalse(activity.findViewById(R.id.progressBarVideo).isShown());
        assertTrue(activity.findViewById(R.id.textViewLV).isShown());

        // Row 0 shows duration, title and age; under an hour the duration is minutes and seconds.
        assertEquals(Arrays.asList("01:35", "Video 1", "2 days ago"), shownTexts(row(videos, 0)));
        // Row 2's duration passes an hour, so hours are shown as well.
        assertEquals("01:02:05", shownTexts(row(videos, 2)).get(0));
        // Ads take positions 4 and 9, one of each holder type.
        assertTrue(videos.findViewHolderForAdapterPosition(4) instanceof UnifiedAdvanceNativeAdViewHolder);
        assertTrue(videos.findViewHolderForAdapterPosition(9) instanceof UnifiedNativeAdViewHolder);
        // Videos shift past the ads: 3 is Video 4, 5 is Video 5, 8 is Video 8, and past the second
        // ad 10 is Video 9 and 11 is Video 10.
        List<String> titles = Arrays.asList(3, 5, 8, 10, 11).stream()
                .map(i -> shownTexts(row(videos, i)).get(1)).collect(Collectors.toList());
        assertEquals(Arrays.asList("Video 4", "Video 5", "Video 8", "Video 9", "Video 10"), titles);
    }

    @Test
    public void leavingWithinThreeSecondsRequestsNoVideos() {
        ActivityController<LiveTvActivity> controller = openLiveTv(startApp());
        RecyclerView videos = controller.get().findViewById(R.id.recyclerViewRelatedVideos);
        // Destroyed before the three seconds pass.
        controller.pause().stop().destroy();
        // Advancing past the delay sets no adapter, so no list was built after leaving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertNull(videos.getAdapter());
    }

    @Test
    public void failedVideoRequestSaysUnableToLoad() throws Exception {
        // Nothing listens on port 1, so the request fails.
        assertVideoRequestFails("http://localhost:1/videos");
    }

    @Test
    public void videoRequestAnsweredWithAnErrorSaysUnableToLoad() throws Exception {
        // The server answers 404.
        assertVideoRequestFails("{base}/videos-gone");
    }

    private void assertVideoRequestFails(String videosUrl) throws Exception {
        // Replaces the videos URL in the data with the failing one.
        editData("{base}/videos", videosUrl);
        MainActivity main = startApp();
        // The home screen's Videos tab reads the same URL and fails with the same toast first.
        waitUntil(() -> ShadowToast.showedToast("Unable to load Videos"));
        // Clears the home screen's toast so only live TV's own can satisfy the check.
        ShadowToast.reset();
        LiveTvActivity activity = openLiveTv(main).get();
        long opened = SystemClock.uptimeMillis();
        // Gives up after eight seconds of uptime, so a toast that never comes fails the assertion
        // below with its message.
        waitUntil(() -> ShadowToast.showedToast("Unable to load Videos") || SystemClock.uptimeMillis() - opened > 8000);
        assertEquals("toast of live TV's failed request", "Unable to load Videos", ShadowToast.getTextOfLatestToast());
        assertFalse("spinner after the failed request", activity.findViewById(R.id.progressBarVideo).isShown());
    }

    @Test
    public void landscapeIsFullScreenBackLeavesItThenBackCloses() {
        ActivityController<LiveTvActivity> controller = openLiveTv(startApp());
        LiveTvActivity activity = controller.get();
        waitUntil(() -> logs("PlayerManager").contains("play news-live"));

        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // Landscape makes the player container as tall as the screen and hides the views around
        // it.
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels,
                activity.findViewById(R.id.constraintLayout).getLayoutParams().height);
        for (int id : new int[]{R.id.belowContainer, R.id.viewTool, R.id.imageViewBackLive, R.id.imageViewIcon}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }

        // First back in landscape only asks for portrait; the screen stays open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // The test applies the portrait configuration itself before checking that the views come
        // back.
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        assertTrue(activity.findViewById(R.id.belowContainer).isShown());
        assertTrue(activity.findViewById(R.id.imageViewBackLive).isShown());

        // Second back closes the screen and releases the player.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(logs("PlayerManager").contains("release news-live"));
    }

    private static boolean highlighted(RecyclerView channels, int position) {
        View row = row(channels, position);
        // False while the row is not laid out, so it can be polled inside waitUntil.
        return row != null && row.findViewById(R.id.viewChannel).getVisibility() == View.VISIBLE;
    }

    /** Only the given row shows viewChannel; every other row shows viewChannelBlur instead. */
    private static void assertHighlight(RecyclerView channels, int selected) {
        for (int i = 0; i < channels.getAdapter().getItemCount(); i++) {
            View row = row(channels, i);
            // Each row must show exactly one of the two markers; a row that is not laid out makes
            // this throw.
            assertEquals(i == selected, row.findViewById(R.id.viewChannel).getVisibility() == View.VISIBLE);
            assertEquals(i != selected, row.findViewById(R.id.viewChannelBlur).getVisibility() == View.VISIBLE);
        }
    }
}
