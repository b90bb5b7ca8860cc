/*
 * Shows a swipeable pager of story pages built from the launching intent. onCreate reads the
 * article list, two positions and either a serialized response or a URL to load it from, and
 * stores the display height in a static field. loadTabsData then gives all of these to
 * StoryTabsAdapter and moves the pager to the chosen item.
 */
package com.apps.tv9live.tv9marathiliveapp.storyScreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.tv9live.tv9marathiliveapp.ModelClasses.CommonArticles;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.DashboardResponse;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.vidgyor.livemidroll.Util;

import java.util.List;

public class StoryPagesActivity extends AppCompatActivity {

    @BindView(R.id.viewpagerStory)
    ViewPager viewPager;

    private DashboardResponse response;
    private List<CommonArticles> commonArticlesList;

    private int position;
    private String responseUrl;
    /**
     * Static and package-visible, so other story screen classes can read it. It is overwritten by
     * each onCreate with that activity's display height in pixels.
     */
    static int storyScreenHeight;
    private int itemPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_pages);
        // Must run after setContentView and before loadTabsData, because the binding looks up
        // viewPager in the inflated layout and loadTabsData uses it.
        ButterKnife.bind(StoryPagesActivity.this);

        // Unchecked cast. A missing extra leaves the list null, and StoryTabsAdapter then reports
        // zero pages.
        commonArticlesList = (List<CommonArticles>) getIntent().getSerializableExtra("articleList");
        position = getIntent().getIntExtra("position", 0);
        // itemPos picks the first page shown; position is only passed on to each page unchanged.
        // Both default to 0 when absent.
        itemPos = getIntent().getIntExtra("itemPosition", 0);
        response = (DashboardResponse) getIntent().getSerializableExtra("response");

        storyScreenHeight = Util.getDisplayMetrics(this).heightPixels;
        // Without a passed response, the pages load it from this URL instead
        if (response==null)
        responseUrl=  getIntent().getStringExtra("responseUrl");
        loadTabsData();
    }


    private void loadTabsData() {
        viewPager.setAdapter(new StoryTabsAdapter(getSupportFragmentManager(),responseUrl, response, position, commonArticlesList,itemPos));
        // ViewPager raises a limit below 1 to its default of 1, so the pages next to the current
        // one are still created.
        viewPager.setOffscreenPageLimit(0);
        // Jumps to the launch item with a smooth scroll. With itemPos 0 the pager stays on the
        // first page.
        viewPager.setCurrentItem(itemPos,true);
    }

}
