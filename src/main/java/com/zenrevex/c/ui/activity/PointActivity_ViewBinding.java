/*
 * Stores the points screen's point label on the activity and gives tv_right, ll_detail and ll_rule
 * debounced listeners that call target.onClick with the clicked view. None of the clicked views is
 * a target field, so each is held here for unbind(), which nulls tvPoint, detaches the three
 * listeners and clears the target.
 */
package com.zenrevex.c.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

/**
 * Binds 1 view and sends clicks on 3 views to onClick; unbind() clears both.
 * Written by hand in the shape that Butter Knife 8.2.1 generates.
 */
public class PointActivity_ViewBinding<T extends PointActivity> implements Unbinder {
  protected T target;

  private View viewTvRight;

  private View viewLlDetail;

  private View viewLlRule;

  public PointActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // tvPoint is display-only here; no listener is attached to it.
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // Throws if tv_right is missing, naming onClick in the message, even though no field depends
    // on it.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail, "method 'onClick'");
    viewLlDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rule, "method 'onClick'");
    viewLlRule = view;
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
    // The target is null only after a previous unbind, and repeating one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPoint = null;

    // Each view loses its listener so it no longer keeps the activity reachable.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlDetail.setOnClickListener(null);
    viewLlDetail = null;
    viewLlRule.setOnClickListener(null);
    viewLlRule = null;

    this.target = null;
  }
}
