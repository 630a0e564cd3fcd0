/*
 * Finds the search field, content panel, result list and both tag layouts of SearchActivity and
 * assigns them to its fields, then wires tv_cancel and iv_delete to the activity's onClick. unbind
 * nulls those fields, detaches both listeners and drops target, so a second call throws
 * IllegalStateException.
 */
package com.zenrevex.c.ui.activity.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Non-null until unbind runs; null means the bindings are already released.
   */
  protected T target;

  private View tvCancelView;
  private View ivDeleteView;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearchContent = finder.findRequiredViewAsType(source, R.id.ll_search_content, "field 'llSearchContent'", LinearLayout.class);
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.flHotTag = finder.findRequiredViewAsType(source, R.id.fl_hot_tag, "field 'flHotTag'", TagFlowLayout.class);
    target.flHistoryTag = finder.findRequiredViewAsType(source, R.id.fl_history_tag, "field 'flHistoryTag'", TagFlowLayout.class);
    View view;
    // tv_cancel and iv_delete have no fields in the activity; their views are kept here only so
    // unbind can detach the listeners.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // Rapid repeat taps are suppressed by DebouncingOnClickListener before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    ivDeleteView = view;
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

    target.etSearch = null;
    target.llSearchContent = null;
    target.rvList = null;
    target.flHotTag = null;
    target.flHistoryTag = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;

    this.target = null;
  }
}
