/*
 * Assigns the gallery activity's position label and pager from source at construction and nulls
 * both in unbind(). There are no click handlers, so there is no listener to detach and no view
 * field of its own.
 */
package com.zenrevex.c.ui.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

/**
 * Binds 2 views; unbind() clears them.
 * Written by hand in the shape that Butter Knife 8.2.1 generates.
 */
public class ImageGalleryActivity_ViewBinding<T extends ImageGalleryActivity> implements Unbinder {
  protected T target;

  public ImageGalleryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvPosition = finder.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.mPager = finder.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the target reference is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPosition = null;
    target.mPager = null;

    this.target = null;
  }
}
