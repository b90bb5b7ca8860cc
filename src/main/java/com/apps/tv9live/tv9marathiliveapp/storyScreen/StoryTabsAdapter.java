/*
 * Supplies the story pager with one StoryPageFragment per article. getCount takes the page count
 * from the article list. getItem builds each page from the same shared arguments plus that page's
 * own index.
 */
package com.apps.tv9live.tv9marathiliveapp.storyScreen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.apps.tv9live.tv9marathiliveapp.ModelClasses.CommonArticles;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.DashboardResponse;

import java.util.List;

public class StoryTabsAdapter extends FragmentStatePagerAdapter {



    private DashboardResponse response;
    private String responseUrl;
    /**
     * pos and itemPos are passed unchanged to every page, as are the list, response and URL.
     */
    int pos;
    List<CommonArticles> commonArticlesList;
    int itemPos;

    StoryTabsAdapter(FragmentManager fm, String responseUrl, DashboardResponse response, int pos, List<CommonArticles> commonArticlesList, int itemPos) {
        // With this behavior only the visible page is resumed; pages kept off screen stop at the
        // started state.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.response = response;
        this.responseUrl = responseUrl;
        this.pos = pos;
        this.itemPos = itemPos;
        this.commonArticlesList = commonArticlesList;
    }

    @Override
    public Fragment getItem(int position) {
        // Only the last argument changes from page to page. For a list of 5 articles, pages 0 to 4
        // each receive their own index, and every page gets the same itemPos.
        return StoryPageFragment.newInstance(response, pos, commonArticlesList, responseUrl, itemPos, position);
    }

    @Override
    public int getCount() {
        int size = 0;
        // A missing article list yields no pages
        try {
            size= commonArticlesList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
