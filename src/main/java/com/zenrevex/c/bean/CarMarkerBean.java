package com.zenrevex.c.bean;

import com.amap.api.maps.model.Marker;

/**
 * A vehicle shown on the home map, with its marker and what the next refresh must do with it.
 */
public class CarMarkerBean {
    /**
     * add: new, needs a marker; update: moved; init: not seen in the latest push.
     */
    public enum MarkerState {
        init, add, update
    }

    String id;
    double latitude;
    double longitude;
    float direction;
    MarkerState state;
    Marker marker;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public MarkerState getState() {
        return state;
    }

    public void setState(MarkerState state) {
        this.state = state;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}
