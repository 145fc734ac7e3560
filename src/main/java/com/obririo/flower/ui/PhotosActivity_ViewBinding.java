/*
 * Binds the title text, toolbar, picture grid and pull-to-refresh container of a PhotosActivity
 * under a root view, by default the window's decor view, and clears them again on unbind.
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

/**
 * Each constructor sets the four view fields of the PhotosActivity from source, and unbind sets
 * them back to null. findRequiredViewAsType throws if a view is missing or has the wrong type, and
 * the given string names the field in that error.
 */
public class PhotosActivity_ViewBinding implements Unbinder {
  private PhotosActivity target;

  public PhotosActivity_ViewBinding(PhotosActivity target) {
    // Looks the views up in the whole window, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PhotosActivity_ViewBinding(PhotosActivity target, View source) {
    this.target = target;

    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhotos'", RecyclerView.class);
    target.mPhotosSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.photos_swipe_refresh_layout, "field 'mPhotosSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PhotosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.mBarTitle = null;
    target.mToolbar = null;
    target.mRvPhotos = null;
    target.mPhotosSwipeRefreshLayout = null;
  }
}
