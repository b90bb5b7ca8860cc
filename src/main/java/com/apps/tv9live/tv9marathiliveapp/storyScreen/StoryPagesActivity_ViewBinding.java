/*
 * Binds the activity's single ViewPager field from its layout, and later clears it again.
 */
package com.apps.tv9live.tv9marathiliveapp.storyScreen;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.tv9live.tv9marathiliveapp.R;

public class StoryPagesActivity_ViewBinding implements Unbinder {
  private StoryPagesActivity target;

  /**
   * Uses the window's decor view as the root, so this is valid only after setContentView has
   * inflated the layout.
   */
  public StoryPagesActivity_ViewBinding(StoryPagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoryPagesActivity_ViewBinding(StoryPagesActivity target, View source) {
    this.target = target;

    // Throws if viewpagerStory is absent or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerStory, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StoryPagesActivity target = this.target;
    // A repeated unbind throws, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
