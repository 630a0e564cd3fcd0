// Stand-in for AMap's polyline: keeps its points, width and visibility.
package com.amap.api.maps.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The points are copied once, and the width and visibility are fixed when the line is made; this
 * stub has no setters to change them later.
 */
public class Polyline {
    private final List<Polyline> owner;
    private final View host;
    private final List<LatLng> points;
    private final float width;
    private final boolean visible;

    /** Made by AMap.addPolyline. */
    public Polyline(PolylineOptions options, List<Polyline> owner, View host) {
        this.owner = owner;
        this.host = host;
        points = new ArrayList<>(options.points);
        width = options.width;
        visible = options.visible;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public boolean isVisible() {
        return visible;
    }

    public void remove() {
        owner.remove(this);
        host.invalidate();
    }
}
