/*
 * Fills VipUseRulesActivity's mWebViewUseNote field with the vip_webView_use_note WebView, and
 * clears it, then the activity reference, on unbind.
 */
package com.zenrevex.c.ui.activity.vip;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

/**
 * Binds 1 view; unbind() clears them.
 * Written by hand in the shape that Butter Knife 8.2.1 generates.
 */
public class VipUseRulesActivity_ViewBinding<T extends VipUseRulesActivity> implements Unbinder {
  protected T target;

  public VipUseRulesActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if that id is missing or the view is not a WebView.
    target.mWebViewUseNote = finder.findRequiredViewAsType(source, R.id.vip_webView_use_note, "field 'mWebViewUseNote'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebViewUseNote = null;

    this.target = null;
  }
}
