/*
 * Binds the four views a MusicNovelActivity uses (title text, toolbar, list and pull-to-refresh
 * container) by looking up each resource id under a root view, and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as that root. unbind may run only
 * once, since a second call finds the target already null and throws.
 */
package com.obririo.flower.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obririo.flower.R;

public class MusicNovelActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the bindings as cleared.
   */
  private MusicNovelActivity target;

  public MusicNovelActivity_ViewBinding(MusicNovelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MusicNovelActivity_ViewBinding(MusicNovelActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvMusicNovelList = Utils.findRequiredViewAsType(source, R.id.rv_music_novel_list, "field 'mRvMusicNovelList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MusicNovelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarTitle = null;
    target.mToolbar = null;
    target.mRvMusicNovelList = null;
    target.mSwipeRefreshLayout = null;
  }
}
