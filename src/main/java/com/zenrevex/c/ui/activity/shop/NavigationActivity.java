/*
 * Takes a start and an end point from the intent, asks the shared AMapNavi instance for a driving
 * route, and reacts to the result through the listener callbacks it registers for. Guidance is
 * shown on the bound AMapNaviView, which gets the activity's create, resume, pause and destroy
 * events forwarded to it.
 */
package com.zenrevex.c.ui.activity.shop;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;
import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseActivity;
import com.zenrevex.c.utils.ToastTip;

import java.util.Collections;

/**
 * Drive navigation from start to end: the route is planned, then guidance starts on the view.
 */
public class NavigationActivity extends BaseActivity implements AMapNaviListener {

    /**
     * initViews dereferences this field, so the binding has to be done before initViews runs.
     */
    @BindView(R.id.navi_view)
    AMapNaviView mAMapNaviView;
    private AMapNavi mAMapNavi;

    /**
     * The extras are keyed "start" and "end", and initViews reads them back under the same keys,
     * so the two must stay in step.
     */
    public static void actionStart(Context context, NaviLatLng start, NaviLatLng end) {
        context.startActivity(new Intent(context, NavigationActivity.class).putExtra("start", start).putExtra("end", end));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void initViews() {
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
        NaviLatLng start = getIntent().getParcelableExtra("start");
        NaviLatLng end = getIntent().getParcelableExtra("end");
        // Each endpoint is wrapped in a one-item list, and null means no waypoints. The result
        // arrives later through onCalculateRouteSuccess or onCalculateRouteFailure.
        mAMapNavi.calculateDriveRoute(Collections.singletonList(start), Collections.singletonList(end), null, 0);
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        // NaviType.GPS follows the device's real position.
        mAMapNavi.startNavi(NaviType.GPS);
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        ToastTip.show(mContext, "路线规划失败");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.onDestroy();
        // Guidance is stopped before the navigation instance is destroyed.
        mAMapNavi.stopNavi();
        mAMapNavi.destroy();
    }
}
