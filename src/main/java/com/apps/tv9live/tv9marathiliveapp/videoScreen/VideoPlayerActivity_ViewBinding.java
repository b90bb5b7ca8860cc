/*
 * Assigns VideoPlayerActivity's view fields by ID from its view hierarchy and sets them back to
 * null on unbind, after which a second unbind throws. One constructor roots the search at the
 * window's decor view so the whole activity layout is covered, while the other accepts any root
 * view.
 */
package com.apps.tv9live.tv9marathiliveapp.videoScreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.tv9live.tv9marathiliveapp.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is missing or the view has a different class, naming
    // the field in the message.
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", ImageView.class);
    target.videoDetailsText = Utils.findRequiredViewAsType(source, R.id.video_details_text, "field 'videoDetailsText'", TextView.class);
    target.videoDescriptionText = Utils.findRequiredViewAsType(source, R.id.video_description_text, "field 'videoDescriptionText'", TextView.class);
    target.videoDetailsLayout = Utils.findRequiredViewAsType(source, R.id.video_details_layout, "field 'videoDetailsLayout'", RelativeLayout.class);
    target.adContainerTop = Utils.findRequiredViewAsType(source, R.id.adViewVidTop, "field 'adContainerTop'", RelativeLayout.class);
    target.adContainerLandscape = Utils.findRequiredViewAsType(source, R.id.adViewVidLandscape, "field 'adContainerLandscape'", RelativeLayout.class);
    target.imageViewVideoBack = Utils.findRequiredViewAsType(source, R.id.imageViewVideoBack, "field 'imageViewVideoBack'", ImageView.class);
    // viewToolbar is looked up as a plain View, so only its presence is checked, not its class.
    target.viewToolbar = Utils.findRequiredView(source, R.id.viewToolbar, "field 'viewToolbar'");
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // Guards against a repeated unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTitle = null;
    target.shareButton = null;
    target.videoDetailsText = null;
    target.videoDescriptionText = null;
    target.videoDetailsLayout = null;
    target.adContainerTop = null;
    target.adContainerLandscape = null;
    target.imageViewVideoBack = null;
    target.viewToolbar = null;
  }
}
