/*
 * Connects the five view fields of VideoItemAdapter.ViewHolder to views in a row layout by ID, and
 * clears them on unbind. ButterKnife.bind in the holder's constructor is what invokes this
 * binding.
 */
package com.apps.tv9live.tv9marathiliveapp.videoScreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.tv9live.tv9marathiliveapp.R;

public class VideoItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoItemAdapter.ViewHolder target;

  public VideoItemAdapter$ViewHolder_ViewBinding(VideoItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.videoThumbnail = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'videoThumbnail'", ImageView.class);
    target.videoDurationText = Utils.findRequiredViewAsType(source, R.id.video_duration_text, "field 'videoDurationText'", TextView.class);
    target.videoUploadedText = Utils.findRequiredViewAsType(source, R.id.video_uploaded_text, "field 'videoUploadedText'", TextView.class);
    target.videoTitleText = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitleText'", TextView.class);
    target.videoCardView = Utils.findRequiredViewAsType(source, R.id.videoCardView, "field 'videoCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    VideoItemAdapter.ViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoThumbnail = null;
    target.videoDurationText = null;
    target.videoUploadedText = null;
    target.videoTitleText = null;
    target.videoCardView = null;
  }
}
