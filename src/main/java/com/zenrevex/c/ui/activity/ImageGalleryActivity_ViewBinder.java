/*
 * Gives ButterKnife the binder for the gallery: bind wraps the target and view source in an
 * ImageGalleryActivity_ViewBinding and returns it as the Unbinder.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageGalleryActivity_ViewBinder implements ViewBinder<ImageGalleryActivity> {
  @Override
  public Unbinder bind(Finder finder, ImageGalleryActivity target, Object source) {
    return new ImageGalleryActivity_ViewBinding<>(target, finder, source);
  }
}
