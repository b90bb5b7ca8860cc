/*
 * Connects LiveBlogActivity's sixteen view fields to views in its layout and clears them again on
 * unbind. The fields cover the article header, collapsing toolbar, scroll container, live blog
 * list, ad containers and refresh controls. Binding happens once, in a constructor; unbind may
 * follow once, after which the instance holds nothing.
 */
package com.apps.tv9live.tv9marathiliveapp.storyScreen;

import android.view.View;
import android.widget.ImageView;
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

public class LiveBlogActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private LiveBlogActivity target;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view is
   * set, otherwise the required lookups throw.
   */
  public LiveBlogActivity_ViewBinding(LiveBlogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveBlogActivity_ViewBinding(LiveBlogActivity target, View source) {
    this.target = target;

    // Several field names differ from their ids: articleImage uses article_image, articleTitleText
    // uses article_title and articlePubDate uses article_published_date.
    target.articleImage = Utils.findRequiredViewAsType(source, R.id.article_image, "field 'articleImage'", ImageView.class);
    target.articleTitleText = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitleText'", TextView.class);
    // toolbar is cast to the AndroidX Toolbar, so the layout must declare that class and not the
    // framework Toolbar, or this lookup throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.articlePubDate = Utils.findRequiredViewAsType(source, R.id.article_published_date, "field 'articlePubDate'", TextView.class);
    target.articleAuthor = Utils.findRequiredViewAsType(source, R.id.article_author, "field 'articleAuthor'", TextView.class);
    target.articleStory = Utils.findRequiredViewAsType(source, R.id.article_story, "field 'articleStory'", TextView.class);
    target.recyclerViewLiveBlog = Utils.findRequiredViewAsType(source, R.id.recycler_view_live_blog, "field 'recyclerViewLiveBlog'", RecyclerView.class);
    // The two ad containers are bound separately, adContainerUp to adViewUp and adContainerOutSide
    // to adViewOutSide, both as RelativeLayout.
    target.adContainerUp = Utils.findRequiredViewAsType(source, R.id.adViewUp, "field 'adContainerUp'", RelativeLayout.class);
    target.adContainerOutSide = Utils.findRequiredViewAsType(source, R.id.adViewOutSide, "field 'adContainerOutSide'", RelativeLayout.class);
    target.progressBarRefresh = Utils.findRequiredViewAsType(source, R.id.progressBarRefresh, "field 'progressBarRefresh'", ProgressBar.class);
    target.imageViewRefresh = Utils.findRequiredViewAsType(source, R.id.imageViewRefresh, "field 'imageViewRefresh'", ImageView.class);
    target.imageViewLive = Utils.findRequiredViewAsType(source, R.id.imageViewLive, "field 'imageViewLive'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveBlogActivity target = this.target;
    // The target is read and nulled before its fields are cleared, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views; reading one after unbind
    // gives null.
    target.articleImage = null;
    target.articleTitleText = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.textViewTitle = null;
    target.nestedScrollView = null;
    target.articlePubDate = null;
    target.articleAuthor = null;
    target.articleStory = null;
    target.recyclerViewLiveBlog = null;
    target.adContainerUp = null;
    target.adContainerOutSide = null;
    target.progressBarRefresh = null;
    target.imageViewRefresh = null;
    target.imageViewLive = null;
  }
}
