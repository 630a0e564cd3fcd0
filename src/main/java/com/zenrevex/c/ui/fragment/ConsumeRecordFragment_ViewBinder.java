/*
 * Butter Knife entry point for ConsumeRecordFragment: bind builds a
 * ConsumeRecordFragment_ViewBinding that looks up the fragment's views in the source.
 */
package com.zenrevex.c.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConsumeRecordFragment_ViewBinder implements ViewBinder<ConsumeRecordFragment> {
  @Override public Unbinder bind(Finder finder, ConsumeRecordFragment target, Object source) {
    return new ConsumeRecordFragment_ViewBinding<>(target, finder, source);
  }
}
