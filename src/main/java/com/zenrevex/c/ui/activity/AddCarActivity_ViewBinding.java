/*
 * Wires AddCarActivity's views right after its layout is set. Each required view is looked up by
 * id, which fails fast if one is missing, and cast to the field's type. Click listeners are
 * attached to five ids, and each one forwards to the activity's single onClick. The views that get
 * listeners are kept in fields here so that unbind can detach them later. unbind must run once,
 * after the views are no longer needed.
 */
package com.zenrevex.c.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.TitleBar;

/**
 * Binds 8 views and sends clicks on 5 views to onClick; unbind() clears both.
 * Written by hand in the shape that Butter Knife 8.2.1 generates.
 */
public class AddCarActivity_ViewBinding<T extends AddCarActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and later uses it to reject a second call.
   */
  protected T target;

  /**
   * Click sources are kept here because unbind has to remove their listeners even when they are
   * not activity fields.
   */
  private View viewIvSpec;

  private View viewTvCarType;

  private View viewTvSure;

  private View viewIvBack;

  private View viewTvRight;

  public AddCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // ivSpec is both a field and a click source, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.iv_spec, "field 'ivSpec' and method 'onClick'");
    target.ivSpec = finder.castView(view, R.id.iv_spec, "field 'ivSpec'", ImageView.class);
    viewIvSpec = view;
    // Every listener calls the same onClick, which must tell the sources apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCarNo = finder.findRequiredViewAsType(source, R.id.et_car_no, "field 'etCarNo'", EditText.class);
    target.etCarPsw = finder.findRequiredViewAsType(source, R.id.et_car_psw, "field 'etCarPsw'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onClick'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    viewTvCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCarSpec = finder.findRequiredViewAsType(source, R.id.et_car_spec, "field 'etCarSpec'", TextView.class);
    target.etCarNum = finder.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    target.llPsw = finder.findRequiredViewAsType(source, R.id.ll_psw, "field 'llPsw'", LinearLayout.class);
    target.wTitle = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitle'", TitleBar.class);
    // tv_sure, iv_back and tv_right are click-only: no activity field gets them, and only this
    // class keeps a reference.
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // A second unbind fails here rather than acting on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSpec = null;
    target.etCarNo = null;
    target.etCarPsw = null;
    target.tvCarType = null;
    target.etCarSpec = null;
    target.etCarNum = null;
    target.llPsw = null;
    target.wTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    viewIvSpec.setOnClickListener(null);
    viewIvSpec = null;
    viewTvCarType.setOnClickListener(null);
    viewTvCarType = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    this.target = null;
  }
}
