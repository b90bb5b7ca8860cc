/*
 * Robolectric tests that tap a category header in the loaded home feed, capture the intent it
 * fires from the main activity's shadow, and start SectionsActivity from that intent, since
 * Robolectric does not start activities on its own. They check the section's title and article
 * list, a tap through to the story pager, a bookmark made in the section showing up in the feed,
 * and the index sent when an earlier category failed. tapHeader, openSection and sectionLoaded
 * form the shared path: tap, assert the target class, build the activity, then wait until its list
 * has rows.
 */
package com.apps.tv9live.tv9marathiliveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.apps.tv9live.tv9marathiliveapp.homeScreen.MainActivity;
import com.apps.tv9live.tv9marathiliveapp.storyScreen.StoryPagesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A category's own page, opened from its header in the home feed. */
public class SectionsTest extends AppTestBase {

    @Test
    public void headerTapShowsTheCategoryAndOpensItsArticles() {
        MainActivity main = startApp();
        Intent intent = tapHeader(main, 2, "Politics");
        assertEquals(2, intent.getIntExtra("position", -1));
        // The default is true, so this passes only when the extra is present and set to false.
        assertFalse(intent.getBooleanExtra("from_nav_drawer", true));

        SectionsActivity section = openSection(intent);
        assertEquals("Politics", text(section.getWindow().getDecorView(), R.id.textViewSectionTitle));
        RecyclerView list = section.findViewById(R.id.recyclerViewSection);
        assertEquals(Arrays.asList("Council approves next year's budget", "Mayor outlines plan for cleaner streets",
                "Debate on transport fares set for Friday", "New district office opens for residents"), titles(list));

        // Position 3 is the fourth title listed above, and the story pager is expected to open at
        // that same index.
        list.getLayoutManager().findViewByPosition(3).performClick();
        Intent storyIntent = shadowOf(section).getNextStartedActivity();
        assertEquals(StoryPagesActivity.class.getName(), storyIntent.getComponent().getClassName());
        StoryPagesActivity story = Robolectric.buildActivity(StoryPagesActivity.class, storyIntent).setup().get();
        View page = shownPage(story);
        assertEquals(3, ((ViewPager) story.findViewById(R.id.viewpagerStory)).getCurrentItem());
        assertEquals("New district office opens for residents", text(page, R.id.article_title));
    }

    @Test
    public void bookmarkMadeInSectionShowsInTheFeed() {
        ActivityController<MainActivity> main = startAppController();
        Intent intent = tapHeader(main.get(), 2, "Politics");
        // The feed activity is stopped as it would be under the section screen, so
        // restart().resume() below replays its return to the front.
        main.pause().stop();
        ActivityController<SectionsActivity> section = Robolectric.buildActivity(SectionsActivity.class, intent).setup();
        waitUntil(() -> sectionLoaded(section.get()));
        RecyclerView list = section.get().findViewById(R.id.recyclerViewSection);
        ImageView button = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.bookmark_button);
        button.performClick();
        assertEquals("Bookmark saved", ShadowToast.getTextOfLatestToast());
        // The view is looked up again on each check because the row may be rebound while the icon
        // updates after the save.
        waitUntil(() -> shadowOf(((ImageView) list.getLayoutManager().findViewByPosition(1)
                .findViewById(R.id.bookmark_button)).getDrawable()).getCreatedFromResId() == R.drawable.ic_bookmark_black);

        // back to the feed: the same article of its Politics row now shows as bookmarked
        section.pause().stop().destroy();
        main.restart().resume();
        RecyclerView feed = main.get().findViewById(R.id.recyclerViewHome);
        waitUntil(() -> bookmarkIcon(feed, 2, 1) == R.drawable.ic_bookmark_black);
        // Article 1 of another row keeps the faded icon, so only the saved article changed, not
        // every article at that position.
        assertEquals(R.drawable.ic_bookmark_fade, bookmarkIcon(feed, 1, 1));
    }

    @Test
    public void headerAfterAFailedCategorySendsItsDashboardIndex() throws Exception {
        // The data file is edited before startApp, so the feed's first load already sees the
        // changed category query.
        editData("{base}/posts?categories=11", "{base}/posts?categories=99");
        MainActivity main = startApp();
        // City failed and was dropped, so Sports is row 2 but index 3 of the dashboard's categories
        Intent intent = tapHeader(main, 2, "Sports");
        assertEquals(3, intent.getIntExtra("position", -1));
        SectionsActivity section = openSection(intent);
        assertEquals("Sports", text(section.getWindow().getDecorView(), R.id.textViewSectionTitle));
    }

    /** Taps the header of the given row of the loaded feed and returns the started intent. */
    private static Intent tapHeader(MainActivity main, int row, String name) {
        RecyclerView feed = main.findViewById(R.id.recyclerViewHome);
        View header = feed.getLayoutManager().findViewByPosition(row);
        // Checking the name first means a shift in rows fails here, not later on the wrong
        // section.
        assertEquals(name, text(header, R.id.textViewCatName));
        header.findViewById(R.id.constraintLayoutList).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SectionsActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static SectionsActivity openSection(Intent intent) {
        SectionsActivity section = Robolectric.buildActivity(SectionsActivity.class, intent).setup().get();
        waitUntil(() -> sectionLoaded(section));
        return section;
    }

    private static boolean sectionLoaded(SectionsActivity section) {
        RecyclerView list = section.findViewById(R.id.recyclerViewSection);
        // Both conditions are needed: the progress bar is hidden before the first load starts, so
        // an empty list alone does not mean loaded.
        return !section.findViewById(R.id.progressBarSection).isShown() && list.getChildCount() > 0;
    }

    /** The resource id of the bookmark icon of one article in one row of the feed. */
    private static int bookmarkIcon(RecyclerView feed, int row, int article) {
        // Each feed row holds its own nested horizontal list of articles, found inside the row
        // view.
        RecyclerView articles = feed.getLayoutManager().findViewByPosition(row).findViewById(R.id.recyclerViewCatData);
        ImageView icon = articles.getLayoutManager().findViewByPosition(article).findViewById(R.id.bookmark_button);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** The resumed story page once its related news have loaded. */
    private static View shownPage(StoryPagesActivity story) {
        // A one-slot array lets the lambda store the page it finds. Only a resumed fragment
        // counts, since the pager also keeps neighbouring pages alive.
        View[] page = new View[1];
        waitUntil(() -> {
            for (Fragment f : story.getSupportFragmentManager().getFragments()) {
                if (f.isResumed() && f.getView() != null) page[0] = f.getView();
            }
            return page[0] != null && !page[0].findViewById(R.id.progress_bar).isShown();
        });
        return page[0];
    }

    /** The article titles of a section list, the first row's included. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only laid-out children are read; the tall test screen lays out all rows. Row 0 uses
            // the large first-story layout, so its title has a different id.
            titles.add(text(row, i == 0 ? R.id.textViewContentFirstStory : R.id.article_title));
        }
        return titles;
    }
}
