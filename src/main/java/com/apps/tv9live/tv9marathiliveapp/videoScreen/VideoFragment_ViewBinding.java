/*
 * Connects the views of an inflated layout to fourteen fields of VideoFragment, and releases them
 * later. The constructor finds each view by id under source and casts it to the field's type.
 * unbind then drops the binding's own reference to the fragment and sets every bound field back to
 * null. Create one binding for each inflated view, and call unbind exactly once when that view
 * goes away.
 */
package com.apps.tv9live.tv9marathiliveapp.videoScreen;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.tv9live.tv9marathiliveapp.R;

import me.relex.circleindicator.CircleIndicator;

public class VideoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs; null afterwards means the binding is already cleared.
     */
    private VideoFragment target;

    /**
     * source must contain every id below. Each lookup is required, so a missing id or a view of
     * another class throws, and the quoted field description names the culprit. Fields assigned
     * before the failing lookup stay set.
     */
    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source,
                R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source,
                R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
        target.progressBar = Utils.findRequiredViewAsType(source,
                R.id.loading_progress, "field 'progressBar'", ProgressBar.class);
        // A second, separate progress bar bound from its own id, distinct from progressBar.
        target.progressBar1 = Utils.findRequiredViewAsType(source,
                R.id.loading_progress1, "field 'progressBar1'", ProgressBar.class);
        target.recyclerViewVideo = Utils.findRequiredViewAsType(source,
                R.id.recyclerViewVideo, "field 'recyclerViewVideo'", RecyclerView.class);
        // The field name differs from the layout id here: adContainer comes from adView.
        target.adContainer = Utils.findRequiredViewAsType(source,
                R.id.adView, "field 'adContainer'", RelativeLayout.class);
        target.buttonLoadMore = Utils.findRequiredViewAsType(source,
                R.id.buttonLoadMore, "field 'buttonLoadMore'", Button.class);
        target.videoThumbnail = Utils.findRequiredViewAsType(source,
                R.id.video_thumbnail, "field 'videoThumbnail'", ImageView.class);
        target.videoTitle = Utils.findRequiredViewAsType(source,
                R.id.video_title, "field 'videoTitle'", TextView.class);
        target.videoDurationText = Utils.findRequiredViewAsType(source,
                R.id.video_duration_text, "field 'videoDurationText'", TextView.class);
        target.viewFirstVideo = Utils.findRequiredViewAsType(source,
                R.id.viewFirstVideo, "field 'viewFirstVideo'", ConstraintLayout.class);
        // The field name differs from the layout id: frameLayoutBottom comes from
        // flAdplaceholderStoryBottom.
        target.frameLayoutBottom = Utils.findRequiredViewAsType(source,
                R.id.flAdplaceholderStoryBottom, "field 'frameLayoutBottom'", FrameLayout.class);
        target.adContainerBottom = Utils.findRequiredViewAsType(source,
                R.id.adViewBottom, "field 'adContainerBottom'", RelativeLayout.class);
        target.adViewLayoutContainerBottom = Utils.findRequiredViewAsType(source,
                R.id.adViewLayoutContainerBottom, "field 'adViewLayoutContainerBottom'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so even this call marks the binding as spent.
        this.target = null;

        // Once these are null, the fragment no longer holds the views, and any later use of these
        // fields sees null.
        target.viewPager = null;
        target.circleIndicator = null;
        target.progressBar = null;
        target.progressBar1 = null;
        target.recyclerViewVideo = null;
        target.adContainer = null;
        target.buttonLoadMore = null;
        target.videoThumbnail = null;
        target.videoTitle = null;
        target.videoDurationText = null;
        target.viewFirstVideo = null;
        target.frameLayoutBottom = null;
        target.adContainerBottom = null;
        target.adViewLayoutContainerBottom = null;
    }
}
