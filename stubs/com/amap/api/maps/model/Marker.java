// Stand-in for AMap's marker: keeps its position (or fixed screen pixels), icon, angle, z-index and attached object.
package com.amap.api.maps.model;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.Projection;
import com.amap.api.maps.model.animation.Animation;

import java.util.List;

public class Marker {
    private final List<Marker> owner;
    private final View host;
    private LatLng position;
    private Point pixels;
    private BitmapDescriptor icon;
    private float zIndex, rotateAngle;
    private Object object;
    private Animation animation;

    /** Made by AMap.addMarker. */
    public Marker(MarkerOptions options, List<Marker> owner, View host) {
        this.owner = owner;
        this.host = host;
        position = options.position;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixels = null;
        host.invalidate();
    }

    /** Pins the marker to view pixels, so it stays there when the camera moves. */
    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
        host.invalidate();
    }

    /** Where the marker is drawn in the view, or null when it has no place yet. */
    public Point getScreenPoint(Projection projection) {
        if (pixels != null) return pixels;
        return position == null ? null : projection.toScreenLocation(position);
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Nothing is rendered, so the animation has nothing to play on. */
    public void startAnimation() {
    }

    public void remove() {
        owner.remove(this);
        host.invalidate();
    }

    public void destroy() {
        remove();
        object = null;
    }
}
