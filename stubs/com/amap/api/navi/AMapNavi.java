// Stand-in for AMap's navigation engine (an engine can't be had here): it plans a drive as the
// straight line from start to end at 40 km/h and shows it on the navigation views; it guides no one.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The waypoints, the strategy and the navigation type are ignored, and startNavi always returns
 * true. The planning result is always posted to the main looper, route id 1 on success and error
 * code 2 on failure. The time shown is the straight-line distance at 40 km/h.
 */
public class AMapNavi {
    private static AMapNavi instance;
    static final List<AMapNaviView> views = new ArrayList<>();
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float distance;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        final boolean ok = from != null && !from.isEmpty() && to != null && !to.isEmpty();
        if (ok) {
            NaviLatLng a = from.get(0), b = to.get(0);
            distance = AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                    new LatLng(b.getLatitude(), b.getLongitude()));
        }
        handler.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                if (ok) l.onCalculateRouteSuccess(new int[]{1});
                else l.onCalculateRouteFailure(2);
            }
        });
        return ok;
    }

    public boolean startNavi(int naviType) {
        for (AMapNaviView v : views) v.showRoute(distance, distance / 1000 / 40 * 60);
        return true;
    }

    public void stopNavi() {
    }

    public void destroy() {
        listeners.clear();
        instance = null;
    }
}
