/*
 * Follows the comScore calls the live TV screen logs while the test drives its lifecycle, rotation
 * and channel list. newComScore returns only the calls logged since it last ran by remembering the
 * log size already seen, so each assertion checks the calls of one step and the steps must be read
 * in order.
 */
package com.apps.tv9live.tv9marathiliveapp.liveTV;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.AppTestBase;
import com.apps.tv9live.tv9marathiliveapp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** What live TV reports to comScore as the player plays, pauses and changes channel. */
public class LiveTvComScoreTest extends AppTestBase {
    /**
     * Number of comScore log lines already returned; JUnit makes a new instance per test, so it
     * starts at 0 in each.
     */
    private int seen;

    @Test
    public void playAndPauseReportedOnceEachAlsoAfterBackInLandscape() {
        ActivityController<LiveTvActivity> controller = openLiveTv(startApp());
        waitUntil(() -> logs("comScore").contains("notifyPlay"));
        // Opening sets up the project, opens a session with the channel's metadata and reports
        // play, in that order.
        assertEquals(Arrays.asList("setProjectId", "createPlaybackSession", "setMetadata content news-live",
                "notifyPlay"), newComScore());

        controller.pause();
        assertEquals(Arrays.asList("notifyPause"), newComScore());
        controller.resume();
        assertEquals(Arrays.asList("notifyPlay"), newComScore());

        // Home: the leave hint reports the pause, so the player's pause that follows is not sent again.
        int played = logs("PlayerManager").size();
        controller.userLeaving().pause();
        assertEquals("pause news-live", logs("PlayerManager").get(played));
        assertEquals(Arrays.asList("notifyPause"), newComScore());
        controller.resume();
        assertEquals(Arrays.asList("notifyPlay"), newComScore());

        // Back in landscape only leaves full screen; the session goes on.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        controller.get().onBackPressed();
        // Nothing is sent: the session is neither paused nor ended.
        assertEquals(Arrays.asList(), newComScore());
        controller.pause();
        assertEquals(Arrays.asList("notifyPause"), newComScore());
        controller.resume();
        assertEquals(Arrays.asList("notifyPlay"), newComScore());
    }

    @Test
    public void channelChangeEndsSessionAndOpensOneForNewChannel() {
        ActivityController<LiveTvActivity> controller = openLiveTv(startApp());
        RecyclerView channels = controller.get().findViewById(R.id.recyclerViewLiveTv);
        waitUntil(() -> logs("comScore").contains("notifyPlay") && channels.findViewHolderForAdapterPosition(1) != null);
        // Discards the opening calls so the next list holds only the channel change.
        newComScore();

        channels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.constraintLayoutChannel).performClick();
        // Waits for all four calls of the switch before reading them.
        waitUntil(() -> logs("comScore").size() >= seen + 4);
        assertEquals(Arrays.asList("notifyEnd", "createPlaybackSession", "setMetadata content news-plus", "notifyPlay"),
                newComScore());

        controller.pause();
        assertEquals(Arrays.asList("notifyPause"), newComScore());
        // Back after the pause ends the session.
        controller.get().onBackPressed();
        assertEquals(Arrays.asList("notifyEnd"), newComScore());
    }

    /** The comScore calls logged since the last call of this method. */
    private List<String> newComScore() {
        List<String> all = logs("comScore");
        // A view of the log from the old size on; moving seen to the new size makes the next call
        // start after it.
        List<String> added = all.subList(seen, all.size());
        seen = all.size();
        return added;
    }
}
