/*
 * Binds each view of the story page fragment's inflated layout to a field of StoryPageFragment,
 * and later clears those fields again. The constructor looks up every id under the given root view
 * and casts it to the widget type that field expects. unbind sets the same fields back to null so
 * the fragment stops holding the views. The two calls must come in that order, and unbind may
 * succeed only once per binding object.
 */
package com.apps.tv9live.tv9marathiliveapp.storyScreen;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.tv9live.tv9marathiliveapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class StoryPageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment from construction until unbind; a null value marks the bindings as
   * already cleared.
   */
  private StoryPageFragment target;

  /**
   * source must be the root of the fragment's inflated layout. Every lookup is required, so a
   * layout missing any of these ids, or holding a view of another class under one, throws at that
   * line and the later fields stay unset.
   */
  public StoryPageFragment_ViewBinding(StoryPageFragment target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when the lookup fails.
    target.articleImage = Utils.findRequiredViewAsType(source, R.id.article_image, "field 'articleImage'", ImageView.class);
    target.articleTitleText = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitleText'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.imageViewVODThumbnail = Utils.findRequiredViewAsType(source, R.id.imageViewVOD, "field 'imageViewVODThumbnail'", ImageView.class);
    target.imageViewVODPlayIcon = Utils.findRequiredViewAsType(source, R.id.imageViewVODPlay, "field 'imageViewVODPlayIcon'", ImageView.class);
    target.textViewVODTitle = Utils.findRequiredViewAsType(source, R.id.textViewVODTitle, "field 'textViewVODTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.layoutUpper = Utils.findRequiredViewAsType(source, R.id.layoutUpper, "field 'layoutUpper'", LinearLayout.class);
    target.layoutLower = Utils.findRequiredViewAsType(source, R.id.layoutLower, "field 'layoutLower'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.articlePubDate = Utils.findRequiredViewAsType(source, R.id.article_published_date, "field 'articlePubDate'", TextView.class);
    target.articleAuthor = Utils.findRequiredViewAsType(source, R.id.article_author, "field 'articleAuthor'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // recyclerView1 comes from recycler_view_article_story, a different id from the recycler_view
    // bound to recyclerView just above.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view_article_story, "field 'recyclerView1'", RecyclerView.class);
    target.webViewImageFormat = Utils.findRequiredViewAsType(source, R.id.webViewImageFormat, "field 'webViewImageFormat'", WebView.class);
    target.progressBarImageFormat = Utils.findRequiredViewAsType(source, R.id.progressBarImageFormat, "field 'progressBarImageFormat'", ProgressBar.class);
    // Six separate RelativeLayout ad containers are bound from six distinct ids, so each placement
    // can be filled or hidden on its own.
    target.adgebraAdContainer = Utils.findRequiredViewAsType(source, R.id.adgebraViewBottom, "field 'adgebraAdContainer'", RelativeLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adContainer'", RelativeLayout.class);
    target.adContainerBottom = Utils.findRequiredViewAsType(source, R.id.adViewBottom, "field 'adContainerBottom'", RelativeLayout.class);
    target.adContainerUp = Utils.findRequiredViewAsType(source, R.id.adViewUp, "field 'adContainerUp'", RelativeLayout.class);
    target.adContainerOutSide = Utils.findRequiredViewAsType(source, R.id.adViewOutSide, "field 'adContainerOutSide'", RelativeLayout.class);
    target.adContainerLandscapeVod = Utils.findRequiredViewAsType(source, R.id.adViewLandscapeVod, "field 'adContainerLandscapeVod'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.flAdplaceholderStory, "field 'frameLayout'", FrameLayout.class);
    target.frameLayoutBottom = Utils.findRequiredViewAsType(source, R.id.flAdplaceholderStoryBottom, "field 'frameLayoutBottom'", FrameLayout.class);
    target.progressHorizontalStory = Utils.findRequiredViewAsType(source, R.id.progressHorizontalStory, "field 'progressHorizontalStory'", ProgressBar.class);
    target.adViewLayoutContainerBottom = Utils.findRequiredViewAsType(source, R.id.adViewLayoutContainerBottom, "field 'adViewLayoutContainerBottom'", LinearLayout.class);
  }

  /**
   * After this runs, every field listed here is null, so fragment code that touches these views
   * must run between binding and unbinding.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the fragment's fields are
    // nulled, so a repeated call always reaches the guard below.
    StoryPageFragment target = this.target;
    // A second unbind on the same object throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each reference lets the view tree be released while the fragment object itself
    // lives on.
    target.articleImage = null;
    target.articleTitleText = null;
    target.textView = null;
    target.imageViewVODThumbnail = null;
    target.imageViewVODPlayIcon = null;
    target.textViewVODTitle = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.textViewTitle = null;
    target.layoutUpper = null;
    target.layoutLower = null;
    target.nestedScrollView = null;
    target.articlePubDate = null;
    target.articleAuthor = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
    target.webViewImageFormat = null;
    target.progressBarImageFormat = null;
    target.adgebraAdContainer = null;
    target.adContainer = null;
    target.adContainerBottom = null;
    target.adContainerUp = null;
    target.adContainerOutSide = null;
    target.adContainerLandscapeVod = null;
    target.progressBar = null;
    target.frameLayout = null;
    target.frameLayoutBottom = null;
    target.progressHorizontalStory = null;
    target.adViewLayoutContainerBottom = null;
  }
}
