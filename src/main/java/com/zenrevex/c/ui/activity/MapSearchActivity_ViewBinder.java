/*
 * Butter Knife entry point for MapSearchActivity: bind builds a MapSearchActivity_ViewBinding that
 * sets the view fields and click handlers, and returns it as the Unbinder.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapSearchActivity_ViewBinder implements ViewBinder<MapSearchActivity> {
    @Override public Unbinder bind(Finder finder, MapSearchActivity target, Object source) {
        return new MapSearchActivity_ViewBinding<>(target, finder, source);
    }
}
