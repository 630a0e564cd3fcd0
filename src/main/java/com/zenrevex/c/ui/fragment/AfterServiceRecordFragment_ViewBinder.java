package com.zenrevex.c.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point. It builds the binding for AfterServiceRecordFragment's view fields.
 */
public final class AfterServiceRecordFragment_ViewBinder implements ViewBinder<AfterServiceRecordFragment> {
  @Override public Unbinder bind(Finder finder, AfterServiceRecordFragment target, Object source) {
    return new AfterServiceRecordFragment_ViewBinding<>(target, finder, source);
  }
}
