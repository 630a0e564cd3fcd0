/*
 * Connects InServiceActivity's bound fields and click method to the views inside source. The
 * constructor finds each required view, assigns it to the matching field, and sets listeners on
 * tv_right, iv_message and iv_phone that forward to target.onClick. It keeps the target and the
 * three clicked views so that unbind can clear all of them later, and unbind may run only once.
 */
package com.zenrevex.c.ui.activity.rescue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.zenrevex.c.R;
import com.zenrevex.c.widget.TitleBar;

public class InServiceActivity_ViewBinding<T extends InServiceActivity> implements Unbinder {
  protected T target;

  /**
   * The three views that carry click listeners, kept so unbind can detach them.
   */
  private View view2131231284;

  private View view2131230937;

  private View view2131230941;

  public InServiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.wTitle = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitle'", TitleBar.class);
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvCarType = finder.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvPlateNumber = finder.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvInfo = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.mMapView = finder.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view2131231284 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on another, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    view2131230941 = view;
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
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvCarType = null;
    target.tvPlateNumber = null;
    target.tvInfo = null;
    target.mMapView = null;

    // Removing the listeners drops the anonymous classes' hold on target.
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;

    this.target = null;
  }
}
