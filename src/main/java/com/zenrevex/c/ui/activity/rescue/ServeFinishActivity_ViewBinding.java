/*
 * Links ServeFinishActivity's annotated fields and both clickable views to the inflated layout.
 * The constructor looks up each required id and stores it on the activity. tv_sure becomes both a
 * field and a click source, while tv_right is only a click source. Both clicks go to the
 * activity's single `onClick`. `unbind` can run once: it clears the fields and both listeners and
 * then drops the target.
 */
package com.zenrevex.c.ui.activity.rescue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

public class ServeFinishActivity_ViewBinding<T extends ServeFinishActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View view2131231313;

  private View view2131231284;

  public ServeFinishActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvCarType = finder.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvPlateNumber = finder.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvOrderSn = finder.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // tv_sure is looked up once, then cast to TextView for the `tvSure` field, and the same view
    // gets the listener.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131231313 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap sends one confirm request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_right has no field, so it is only looked up for its click handler.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view2131231284 = view;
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
    // A second unbind call fails here because the first set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvCarType = null;
    target.tvPlateNumber = null;
    target.tvOrderSn = null;
    target.rvList = null;
    target.tvSure = null;

    // Both listeners are removed so late clicks cannot reach an activity whose fields are null.
    view2131231313.setOnClickListener(null);
    view2131231313 = null;
    view2131231284.setOnClickListener(null);
    view2131231284 = null;

    this.target = null;
  }
}
