/*
 * Plans driving routes through AMap RouteSearch, using one shared instance. getInstance builds
 * that instance on the first call, and the context passed then is kept for every later search and
 * toast. search(from, to) stores both endpoints and delegates to search(), which checks them,
 * builds a driving query and starts the asynchronous calculation. onDriveRouteSearched passes any
 * result with at least one path to the OnRouteCalculateListener. That listener must be set
 * beforehand because it is called without a null check. The bus, walk and ride callbacks do
 * nothing.
 */
package com.zenrevex.c.map;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.zenrevex.c.utils.ToastTip;

/**
 * 驾车路径规划
 */
public class RouteTask implements RouteSearch.OnRouteSearchListener {

    private RouteSearch mRouteSearch;
    private OnRouteCalculateListener mOnRouteCalculateListener;
    private static RouteTask mRouteTask;

    private LatLonPoint mFromPoint,mToPoint;
    Context mContext;

    public void setmOnRouteCalculateListener(
            OnRouteCalculateListener mOnRouteCalculateListener) {
        this.mOnRouteCalculateListener = mOnRouteCalculateListener;
    }

    /**
     * Returns the shared instance. The context from the first call is kept, and contexts passed on
     * later calls are ignored.
     */
    public static RouteTask getInstance(Context context) {
        if (mRouteTask == null)
            mRouteTask = new RouteTask(context);
        return mRouteTask;
    }

    private RouteTask(Context context) {
        mContext = context;
        mRouteSearch = new RouteSearch(context);
        mRouteSearch.setRouteSearchListener(this);
    }

    /**
     * Runs a search with the stored endpoints, so calling it again repeats the last route. If
     * either endpoint is missing, a toast is shown and no request is sent.
     */
    public void search() {
        if (mFromPoint == null) {
            ToastTip.show(mContext,"起点未设置");
            return ;
        }
        if (mToPoint == null) {
            ToastTip.show(mContext,"终点未设置");
            return ;
        }
        // New LatLonPoint objects are built from the stored coordinates, so the query holds its
        // own copies of the points.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(mFromPoint.getLatitude(), mFromPoint.getLongitude()),new LatLonPoint(mToPoint.getLatitude(), mToPoint.getLongitude())
        );
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0,
                null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        mRouteSearch.calculateDriveRouteAsyn(query);

    }

    public void search(LatLonPoint fromPoint, LatLonPoint toPoint) {

        mFromPoint = fromPoint;
        mToPoint = toPoint;
        search();
    }

    /**
     * Only driving routes are requested in this class, so this callback and the walk and ride
     * callbacks have no work to do.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // The listener is called only for rCode 1000 with a non-empty path list. A null or empty
        // path list gets the no-data toast, and any other rCode is shown as its bare number.
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mOnRouteCalculateListener.onRouteCalculate(result);

                } else {
                    ToastTip.show(mContext,"对不起，没有搜索到相关数据！");
                }

            } else {
                ToastTip.show(mContext,"对不起，没有搜索到相关数据！");
            }
        } else {
            ToastTip.show(mContext,rCode + "");
        }

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {

    }

    public interface OnRouteCalculateListener {
        void onRouteCalculate(DriveRouteResult result);

    }
}
