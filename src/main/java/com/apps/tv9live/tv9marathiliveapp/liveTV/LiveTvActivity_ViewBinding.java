/*
 * Connects LiveTvActivity's view fields to the views of its layout, and later disconnects them. A
 * constructor looks up each layout id under a root view and stores the cast result in the matching
 * activity field. unbind then clears every one of those fields and the stored activity, and it can
 * run only once per instance.
 */
package com.apps.tv9live.tv9marathiliveapp.liveTV;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.tv9live.tv9marathiliveapp.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class LiveTvActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private LiveTvActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public LiveTvActivity_ViewBinding(LiveTvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another class, makes the call throw
   * instead of leaving a null field.
   */
  public LiveTvActivity_ViewBinding(LiveTvActivity target, View source) {
    this.target = target;

    target.recyclerViewLiveTv = Utils.findRequiredViewAsType(source, R.id.recyclerViewLiveTv, "field 'recyclerViewLiveTv'", RecyclerView.class);
    target.textViewLV = Utils.findRequiredViewAsType(source, R.id.textViewLV, "field 'textViewLV'", TextView.class);
    target.recyclerViewRelatedVideos = Utils.findRequiredViewAsType(source, R.id.recyclerViewRelatedVideos, "field 'recyclerViewRelatedVideos'", RecyclerView.class);
    target.progressBarVideo = Utils.findRequiredViewAsType(source, R.id.progressBarVideo, "field 'progressBarVideo'", ProgressBar.class);
    // Several fields are bound to ids with a different name, for example adContainer to
    // adViewLive, playerView to vid_player_view and frameLayout to fl_adplaceholder.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adViewLive, "field 'adContainer'", RelativeLayout.class);
    target.imageViewBackLive = Utils.findRequiredViewAsType(source, R.id.imageViewBackLive, "field 'imageViewBackLive'", ImageView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.vid_player_view, "field 'playerView'", PlayerView.class);
    target.belowContainer = Utils.findRequiredViewAsType(source, R.id.belowContainer, "field 'belowContainer'", ConstraintLayout.class);
    target.adContainerLandscape = Utils.findRequiredViewAsType(source, R.id.adViewLandscape, "field 'adContainerLandscape'", RelativeLayout.class);
    target.adContainerBottom = Utils.findRequiredViewAsType(source, R.id.adViewLiveBottom, "field 'adContainerBottom'", RelativeLayout.class);
    // viewTool is looked up without a class, so it stays a plain View.
    target.viewTool = Utils.findRequiredView(source, R.id.viewTool, "field 'viewTool'");
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LiveTvActivity target = this.target;
    // A second unbind finds the target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewLiveTv = null;
    target.textViewLV = null;
    target.recyclerViewRelatedVideos = null;
    target.progressBarVideo = null;
    target.adContainer = null;
    target.imageViewBackLive = null;
    target.playerView = null;
    target.belowContainer = null;
    target.adContainerLandscape = null;
    target.adContainerBottom = null;
    target.viewTool = null;
    target.imageViewIcon = null;
    target.frameLayout = null;
  }
}
