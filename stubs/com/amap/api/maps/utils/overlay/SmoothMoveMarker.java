// Stand-in for AMap's moving-car marker: one marker on the map that jumps to each new position.
package com.amap.api.maps.utils.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * Unlike the real overlay, this stub makes no smooth move along a path. Its marker is created on
 * the first setPosition, so a descriptor set after that call is not applied.
 */
public class SmoothMoveMarker {
    private final AMap map;
    private BitmapDescriptor descriptor;
    private Marker marker;
    private float rotate;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public void setPosition(LatLng position) {
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(position).icon(descriptor));
            marker.setRotateAngle(rotate);
        } else {
            marker.setPosition(position);
        }
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
        if (marker != null) marker.setRotateAngle(rotate);
    }
}
