/*
 * Fills and clears the four view fields of LiveTvAdapter.ViewHolder from a row's view. The
 * holder's ButterKnife.bind call creates it with the inflated row as the source.
 */
package com.apps.tv9live.tv9marathiliveapp.liveTV;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.tv9live.tv9marathiliveapp.R;

public class LiveTvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveTvAdapter.ViewHolder target;

  public LiveTvAdapter$ViewHolder_ViewBinding(LiveTvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageViewChannel = Utils.findRequiredViewAsType(source, R.id.imageViewChannel, "field 'imageViewChannel'", ImageView.class);
    // Only imageViewChannel is checked against a class. The other three stay plain View, which is
    // enough for the adapter to toggle visibility and attach a click listener.
    target.viewChannel = Utils.findRequiredView(source, R.id.viewChannel, "field 'viewChannel'");
    target.viewChannelBlur = Utils.findRequiredView(source, R.id.viewChannelBlur, "field 'viewChannelBlur'");
    target.constraintLayoutChannel = Utils.findRequiredView(source, R.id.constraintLayoutChannel, "field 'constraintLayoutChannel'");
  }

  @Override
  public void unbind() {
    LiveTvAdapter.ViewHolder target = this.target;
    // Throws on a second call, because the target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewChannel = null;
    target.viewChannel = null;
    target.viewChannelBlur = null;
    target.constraintLayoutChannel = null;
  }
}
