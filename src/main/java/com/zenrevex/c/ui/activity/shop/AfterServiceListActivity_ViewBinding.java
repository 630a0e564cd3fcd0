/*
 * Fills AfterServiceListActivity's title bar, tab layout and view pager fields from its layout,
 * with no click handlers. unbind nulls all three and then the activity reference.
 */
package com.zenrevex.c.ui.activity.shop;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.TitleBar;

public class AfterServiceListActivity_ViewBinding<T extends AfterServiceListActivity> implements Unbinder {
  protected T target;

  public AfterServiceListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    // Each lookup throws if the id is absent or the view has another type, so a bad layout fails
    // here.
    target.wTitle = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitle'", TitleBar.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
