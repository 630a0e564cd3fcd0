/*
 * Stores the voucher screen's tab layout, pager and title bar on the activity from source and
 * routes clicks on tv_right through one debounced listener to target.onClick. unbind() nulls those
 * three fields, detaches the listener and releases the target; a second call throws.
 */
package com.zenrevex.c.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.TitleBar;

/**
 * Binds 3 views and sends clicks on 1 view to onClick; unbind() clears both.
 * Written by hand in the shape that Butter Knife 8.2.1 generates.
 */
public class CardVoucherActivity_ViewBinding<T extends CardVoucherActivity> implements Unbinder {
  protected T target;

  /**
   * tv_right is clicked but never stored on the target, so this field is the only handle unbind
   * has for removing its listener.
   */
  private View viewTvRight;

  public CardVoucherActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if tabLayout is missing or is not a TabLayout, naming the field in the message.
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.wTitle = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitle'", TitleBar.class);
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.wTitle = null;

    // Clearing the listener drops the reference to the activity that the anonymous listener
    // captured.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    this.target = null;
  }
}
