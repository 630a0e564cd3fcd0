package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife entry point that only creates the NearbyCarActivity binding.
 */
public final class NearbyCarActivity_ViewBinder implements ViewBinder<NearbyCarActivity> {
  @Override
  public Unbinder bind(Finder finder, NearbyCarActivity target, Object source) {
    return new NearbyCarActivity_ViewBinding<>(target, finder, source);
  }
}
