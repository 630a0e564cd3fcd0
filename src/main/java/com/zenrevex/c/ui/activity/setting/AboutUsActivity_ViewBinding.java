/*
 * Fills AboutUsActivity's settingVersionMsg field with the setting_version_msg WebView, and clears
 * it along with the activity reference on unbind.
 */
package com.zenrevex.c.ui.activity.setting;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

/**
 * Binds 1 view; unbind() clears them.
 * Written by hand in the shape that Butter Knife 8.2.1 generates.
 */
public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  public AboutUsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout has no such view or it is not a WebView.
    target.settingVersionMsg = finder.findRequiredViewAsType(source, R.id.setting_version_msg, "field 'settingVersionMsg'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingVersionMsg = null;

    this.target = null;
  }
}
