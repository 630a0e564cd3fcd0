/*
 * Connects SettingActivity to its layout. The title bar and version-name text become fields, and
 * the version-update row, the about-us container and the shipping-address text each forward clicks
 * to onViewClicked. A single onViewClicked handles all three sources, so it must branch on the
 * view it is given. The three click sources are kept in private fields only so unbind can detach
 * their listeners before it drops the activity reference.
 */
package com.zenrevex.c.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.TitleBar;

/**
 * Binds 2 views and sends clicks on 3 views to onViewClicked; unbind() clears both.
 * Written by hand in the shape that Butter Knife 8.2.1 generates.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View viewSettingVersionUpdate;

  private View viewSettingAboutUsContainer;

  private View viewTvShippingAddress;

  /**
   * The constructor parameter target is final because the three anonymous listeners capture it.
   */
  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.wTitle = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitle'", TitleBar.class);
    target.settingVersionName = finder.findRequiredViewAsType(source, R.id.setting_version_name, "field 'settingVersionName'", TextView.class);
    // Each findRequiredView throws if the id is missing, so the layout must contain all five
    // views.
    view = finder.findRequiredView(source, R.id.setting_version_update, "method 'onViewClicked'");
    viewSettingVersionUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_about_us_container, "method 'onViewClicked'");
    viewSettingAboutUsContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shipping_address, "method 'onViewClicked'");
    viewTvShippingAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind; a repeat call throws instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wTitle = null;
    target.settingVersionName = null;

    viewSettingVersionUpdate.setOnClickListener(null);
    viewSettingVersionUpdate = null;
    viewSettingAboutUsContainer.setOnClickListener(null);
    viewSettingAboutUsContainer = null;
    viewTvShippingAddress.setOnClickListener(null);
    viewTvShippingAddress = null;

    this.target = null;
  }
}
