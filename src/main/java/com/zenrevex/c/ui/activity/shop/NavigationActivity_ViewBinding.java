/*
 * Binds the AMapNaviView with id navi_view to the activity's mAMapNaviView field, and unbind sets
 * it back to null. Because target is nulled last, a second unbind throws at the guard.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.navi.AMapNaviView;
import com.zenrevex.c.R;

public class NavigationActivity_ViewBinding<T extends NavigationActivity> implements Unbinder {
  protected T target;

  public NavigationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mAMapNaviView = finder.findRequiredViewAsType(source, R.id.navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAMapNaviView = null;

    this.target = null;
  }
}
