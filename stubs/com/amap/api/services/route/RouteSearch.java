// Stand-in for AMap's route planning (no AMap servers here): a drive is the straight line between the two points at a fixed 40 km/h; the result arrives on the main looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Place;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    private static final double METRES_PER_SECOND = 40 / 3.6;
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        float distance = Place.metres(from, to);
        DrivePath path = new DrivePath(distance, Math.round(distance / METRES_PER_SECOND),
                Collections.singletonList(new DriveStep(Arrays.asList(from, to))));
        final DriveRouteResult result = new DriveRouteResult(Collections.singletonList(path));
        final OnRouteSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always reports 1000, AMap's success code, whereas AMap reports an error code
                // when planning fails.
                if (l != null) l.onDriveRouteSearched(result, 1000);
            }
        });
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        /**
         * The mode is kept but does not change the straight-line plan, while in AMap it chooses
         * the driving strategy.
         */
        final int mode;

        /** Pass-by points, areas and the road to avoid are not used by the straight-line plan. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }
}
