package com.apps.tv9live.tv9marathiliveapp.liveTV;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.AppTestBase;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.homeScreen.MainActivity;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** What live TV reports to comScore as the player plays, pauses and changes channel. */
public class LiveTvComScoreTest extends AppTestBase {
    private int seen;

    @Test
    public void playAndPauseReportedOnceEachAlsoAfterBackInLandscape() {
        ActivityController<LiveTvActivity> controller = openLiveTv();
        waitUntil(() -> comScore().contains("notifyPlay"));
        assertEquals(Arrays.asList("setProjectId", "createPlaybackSession", "setMetadata content news-live",
                "notifyPlay"), newComScore());

        controller.pause();
        assertEquals(Arrays.asList("notifyPause"), newComScore());
        controller.resume();
        assertEquals(Arrays.asList("notifyPlay"), newComScore());

        // Home: the leave hint reports the pause, so the player's pause that follows is not sent again.
        int played = ShadowLog.getLogsForTag("PlayerManager").size();
        controller.userLeaving().pause();
        assertEquals("pause news-live", ShadowLog.getLogsForTag("PlayerManager").get(played).msg);
        assertEquals(Arrays.asList("notifyPause"), newComScore());
        controller.resume();
        assertEquals(Arrays.asList("notifyPlay"), newComScore());

        // Back in landscape only leaves full screen; the session goes on.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        controller.get().onBackPressed();
        assertEquals(Arrays.asList(), newComScore());
        controller.pause();
        assertEquals(Arrays.asList("notifyPause"), newComScore());
        controller.resume();
        assertEquals(Arrays.asList("notifyPlay"), newComScore());
    }

    @Test
    public void channelChangeEndsSessionAndOpensOneForNewChannel() {
        ActivityController<LiveTvActivity> controller = openLiveTv();
        RecyclerView channels = controller.get().findViewById(R.id.recyclerViewLiveTv);
        waitUntil(() -> comScore().contains("notifyPlay") && channels.findViewHolderForAdapterPosition(1) != null);
        newComScore();

        channels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.constraintLayoutChannel).performClick();
        waitUntil(() -> comScore().size() >= seen + 4);
        assertEquals(Arrays.asList("notifyEnd", "createPlaybackSession", "setMetadata content news-plus", "notifyPlay"),
                newComScore());

        controller.pause();
        assertEquals(Arrays.asList("notifyPause"), newComScore());
        controller.get().onBackPressed();
        assertEquals(Arrays.asList("notifyEnd"), newComScore());
    }

    /** The Application sets Picasso's singleton, which outlives a test; the next test's Application sets it again. */
    @After
    public void dropPicasso() throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Starts the app, waits for the feed and opens live TV through the Live TV button. */
    private ActivityController<LiveTvActivity> openLiveTv() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitUntil(() -> {
            RecyclerView feed = root.findViewById(R.id.recyclerViewHome);
            return feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0
                    && !root.findViewById(R.id.progressBarHomeFrag).isShown()
                    && !root.findViewById(R.id.progressBarHomeFragBelow).isShown();
        });
        main.findViewById(R.id.buttonLiveTv).performClick();
        return Robolectric.buildActivity(LiveTvActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private static List<String> comScore() {
        return ShadowLog.getLogsForTag("comScore").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The comScore calls logged since the last call of this method. */
    private List<String> newComScore() {
        List<String> all = comScore();
        List<String> added = all.subList(seen, all.size());
        seen = all.size();
        return added;
    }
}
