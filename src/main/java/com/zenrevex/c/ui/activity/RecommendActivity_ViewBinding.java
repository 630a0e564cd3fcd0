/*
 * Binds RecommendActivity's title bar and web view to its fields, and sends taps on the back icon
 * to its onClick through a debounced listener. unbind detaches that listener and clears each bound
 * field, and it may run only once for each binding.
 */
package com.zenrevex.c.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.TitleBar;

public class RecommendActivity_ViewBinding<T extends RecommendActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back icon so that unbind can remove its click listener.
   */
  private View view2131230925;

  public RecommendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.wTitle = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitle'", TitleBar.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wTitle = null;
    target.webView = null;

    view2131230925.setOnClickListener(null);
    view2131230925 = null;

    this.target = null;
  }
}
