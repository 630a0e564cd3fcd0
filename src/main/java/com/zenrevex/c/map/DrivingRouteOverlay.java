package com.zenrevex.c.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: one line from the start along the path's steps to the end,
 * a marker on each way point, and a marker where each step begins when node icons are shown.
 */
public class DrivingRouteOverlay {
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLonPoint start, end;
    private final List<LatLonPoint> throughPoints;
    private final List<Polyline> lines = new ArrayList<>();
    private final List<Marker> nodes = new ArrayList<>();
    private boolean nodeIconVisible = true;
    private boolean colorfulLine;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.start = start;
        this.end = end;
        this.throughPoints = throughPoints == null ? new ArrayList<LatLonPoint>() : throughPoints;
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /**
     * A colourful line is drawn with a gradient (traffic colours) instead of one colour.
     */
    public void setIsColorfulline(boolean colorful) {
        colorfulLine = colorful;
    }

    public void addToMap() {
        List<LatLng> points = new ArrayList<>();
        points.add(toLatLng(start));
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint p : step.getPolyline()) points.add(toLatLng(p));
            if (nodeIconVisible && !step.getPolyline().isEmpty()) addNode(step.getPolyline().get(0));
        }
        points.add(toLatLng(end));
        for (LatLonPoint p : throughPoints) addNode(p);
        lines.add(aMap.addPolyline(new PolylineOptions().addAll(points).width(18).useGradient(colorfulLine)));
    }

    private void addNode(LatLonPoint p) {
        nodes.add(aMap.addMarker(new MarkerOptions().position(toLatLng(p))));
    }

    public void removeFromMap() {
        for (Polyline line : lines) line.remove();
        for (Marker node : nodes) node.remove();
        lines.clear();
        nodes.clear();
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
