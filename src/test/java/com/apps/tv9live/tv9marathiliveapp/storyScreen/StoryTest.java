/*
 * Drives the story reader end to end in Robolectric and checks the content splitter on its own.
 * The first test taps an article in the home feed's City section and follows the started intent
 * into StoryPagesActivity. It then checks the settled page's header, paragraphs, embed,
 * full-screen image, related list and a swipe to the next article, with shownPage waiting for each
 * page to settle. The second test feeds one HTML string to StoryPageFragment.splitContent and
 * compares describe's text rendering of the result with the expected items.
 */
package com.apps.tv9live.tv9marathiliveapp.storyScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.apps.tv9live.tv9marathiliveapp.AppTestBase;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.StoryParaModel;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.StorySocialMediaModel;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.homeScreen.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The story reader opened from the home feed, and the rules that split a story's content. */
public class StoryTest extends AppTestBase {

    @Test
    public void feedTapOpensStoryPagesAtTheArticle() {
        MainActivity main = startApp();
        View home = main.getWindow().getDecorView();
        // findViewByPosition returns only rows that are laid out, so this needs the home list to
        // have drawn at least its first two rows when startApp returns.
        View cityRow = ((RecyclerView) home.findViewById(R.id.recyclerViewHome)).getLayoutManager().findViewByPosition(1);
        assertEquals("City", text(cityRow, R.id.textViewCatName));
        RecyclerView city = cityRow.findViewById(R.id.recyclerViewCatData);
        // Taps the third article (position 2) of the City row; the pager is then expected to open
        // at the same index, 2.
        city.getLayoutManager().findViewByPosition(2).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StoryPagesActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the very intent MainActivity started, so the extras that pick
        // the article reach it unchanged.
        StoryPagesActivity story = Robolectric.buildActivity(StoryPagesActivity.class, intent).setup().get();
        ViewPager pager = story.findViewById(R.id.viewpagerStory);
        View page = shownPage(story, pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Park festival draws record crowds", text(page, R.id.article_title));
        assertEquals("Lena Stone", text(page, R.id.article_author));
        assertEquals("2026-12-14 11:05:00", text(page, R.id.article_published_date));
        RecyclerView paras = page.findViewById(R.id.recycler_view_article_story);
        assertEquals(Arrays.asList(
                "Thousands of visitors filled the central park for the opening weekend of the winter festival.",
                "Lantern displays and food stalls lined the paths around the lake.",
                "The festival continues every evening until the end of the month."), shownTexts(paras));

        // the embedded post goes to its web view with the twitter base
        WebView embed = paras.getLayoutManager().findViewByPosition(2).findViewById(R.id.webViewSocialMedia);
        // The embed's HTML goes through loadDataWithBaseURL, not a URL load; the shadow records
        // the last such call so both its base URL and its markup can be checked.
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(embed).getLastLoadDataWithBaseURL();
        assertEquals("https://twitter.com", loaded.baseUrl);
        assertTrue(loaded.data, loaded.data.startsWith("<blockquote class=\"twitter-tweet\"><p>What a night"));

        // both images of the second paragraph show; the second opens full screen
        View imagePara = paras.getLayoutManager().findViewByPosition(1);
        View second = imagePara.findViewById(R.id.article_para_image2);
        assertTrue(imagePara.findViewById(R.id.article_para_image).isShown() && second.isShown());
        second.performClick();
        Intent image = shadowOf(story).getNextStartedActivity();
        assertEquals(ShowStoryImageActivity.class.getName(), image.getComponent().getClassName());
        // The extra is an absolute URL: base() gives the scheme and host of dashboard_url, and the
        // story's image path is appended to it.
        assertEquals(base() + "/img/story-1103-b.png", image.getStringExtra("art_image"));
        ShowStoryImageActivity viewer = Robolectric.buildActivity(ShowStoryImageActivity.class, image).setup().get();
        ImageView full = viewer.findViewById(R.id.imageArticle);
        // The bitmap loads asynchronously, so the test polls until a drawable is set before
        // reading its 320-pixel intrinsic width.
        waitUntil(() -> full.getDrawable() != null);
        assertEquals(320, full.getDrawable().getIntrinsicWidth());

        // related news: the section's other articles
        assertEquals(Arrays.asList("New tram line opens along the river", "Library extends its winter opening hours",
                "Water supply work planned for the north side"), titles(page.findViewById(R.id.recycler_view)));

        // a swipe to the left shows the next article of the section
        pager.beginFakeDrag();
        // Dragging by minus 0.8 of the pager width moves the content left past the halfway point,
        // so on release the pager settles on the next page, index 3, instead of snapping back.
        pager.fakeDragBy(-0.8f * pager.getWidth());
        pager.endFakeDrag();
        View next = shownPage(story, pager);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("Water supply work planned for the north side", text(next, R.id.article_title));
        assertEquals("Tom Reed", text(next, R.id.article_author));
    }

    @Test
    public void splitContentMakesParagraphsImagesAndEmbeds() {
        // Traced from this input: text before the first paragraph ("lead text") is dropped, P tags
        // match in any case and keep their inner HTML, and img tags leave a paragraph's text. The
        // first two src values, single or double quoted and with data-src ignored, fill img and
        // img2, and a third is dropped.
        List<Object> items = StoryPageFragment.splitContent("lead text<P class=\"x\">One <b>bold</b></P>"
                + "<p><img data-src=\"lazy.png\" src='a.png'><img src=\"b.png\"><img src=\"c.png\">Caption</p>"
                + "<p>&nbsp; <br></p><p><img src=\"only.png\"></p>"
                + "<blockquote class=\"twitter-tweet\"><p>tweet</p></blockquote>"
                + "<blockquote class=\"instagram-media\" data-x=\"1\"><p>post</p></blockquote>"
                + "<blockquote><p>quote</p></blockquote><iframe src=\"v\"></iframe>");
        // A paragraph of only &nbsp; and br yields nothing, and a lone image yields empty text.
        // Each blockquote and iframe becomes an embed holding the whole tag: twitter-tweet gives
        // 102, instagram-media 101 and anything else 103. The p inside them is not split out.
        assertEquals(Arrays.asList(
                "para One <b>bold</b> | null | null",
                "para Caption | a.png | b.png",
                "para  | only.png | null",
                "embed 102 <blockquote class=\"twitter-tweet\"><p>tweet</p></blockquote>",
                "embed 101 <blockquote class=\"instagram-media\" data-x=\"1\"><p>post</p></blockquote>",
                "embed 103 <blockquote><p>quote</p></blockquote>",
                "embed 103 <iframe src=\"v\"></iframe>"), describe(items));
    }

    /**
     * Renders each item as one string so the whole result compares in a single assertEquals; a
     * missing image prints as "null" through string concatenation, and any item that is not a
     * StoryParaModel is cast to StorySocialMediaModel.
     */
    private static List<String> describe(List<Object> items) {
        List<String> out = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof StoryParaModel) {
                StoryParaModel p = (StoryParaModel) item;
                out.add("para " + p.getPara() + " | " + p.getImg() + " | " + p.getImg2());
            } else {
                StorySocialMediaModel s = (StorySocialMediaModel) item;
                out.add("embed " + s.getSocialMediaPlatform() + " " + s.getSocialMediaTag());
            }
        }
        return out;
    }

    /** The resumed page once it has settled in view and its related news have loaded. */
    private static View shownPage(StoryPagesActivity story, ViewPager pager) {
        // A one-element array lets the polling lambda hand back the view it found, since a lambda
        // may only capture effectively final locals.
        View[] page = new View[1];
        waitUntil(() -> {
            // stands in for the frame draw that advances the pager's scroll animation
            pager.computeScroll();
            // Reset on every poll so that a page found on an earlier try but no longer resumed is
            // not returned.
            page[0] = null;
            for (Fragment f : story.getSupportFragmentManager().getFragments()) {
                // If several fragments are resumed, the last one in the manager's list wins.
                if (f.isResumed() && f.getView() != null) page[0] = f.getView();
            }
            // The page counts as settled only when its left edge equals the pager's scroll offset,
            // meaning no scroll remains, and its progress bar is no longer shown.
            return page[0] != null && page[0].getLeft() == pager.getScrollX()
                    && !page[0].findViewById(R.id.progress_bar).isShown();
        });
        return page[0];
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // getChildCount counts only the rows laid out on screen, so an item scrolled off screen
        // would not be listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.article_title));
        }
        return titles;
    }

    private static String base() {
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.dashboard_url));
        return url.getScheme() + "://" + url.getAuthority();
    }
}
