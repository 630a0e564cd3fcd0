// Stand-in for AMap's polyline options.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The texture and gradient flags are stored but never read; MapView draws every line as a plain
 * line of one colour.
 */
public class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    boolean visible = true;
    float width = 10;
    BitmapDescriptor texture;
    boolean gradient;

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        for (LatLng latLng : latLngs) points.add(latLng);
        return this;
    }

    public PolylineOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions setCustomTexture(BitmapDescriptor texture) {
        this.texture = texture;
        return this;
    }

    public PolylineOptions useGradient(boolean gradient) {
        this.gradient = gradient;
        return this;
    }
}
