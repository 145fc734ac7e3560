/*
 * Looks up the tab layout and view pager of a NavVideosActivity under a root view and assigns them
 * to its fields; unbind sets them back to null and may run only once. The one-argument constructor
 * roots the lookup at the window's decor view.
 */
package com.obririo.flower.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obririo.flower.R;
import com.google.android.material.tabs.TabLayout;

public class NavVideosActivity_ViewBinding implements Unbinder {
  private NavVideosActivity target;

  public NavVideosActivity_ViewBinding(NavVideosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NavVideosActivity_ViewBinding(NavVideosActivity target, View source) {
    this.target = target;

    target.mTablayoutNavListVideo = Utils.findRequiredViewAsType(source, R.id.tablayout_nav_list_video, "field 'mTablayoutNavListVideo'", TabLayout.class);
    target.mVpNavListVideos = Utils.findRequiredViewAsType(source, R.id.vp_nav_list_videos, "field 'mVpNavListVideos'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NavVideosActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayoutNavListVideo = null;
    target.mVpNavListVideos = null;
  }
}
