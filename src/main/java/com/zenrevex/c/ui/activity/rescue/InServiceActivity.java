/*
 * Shows a placed rescue order while the service car is on its way or has arrived. The driver card
 * and title come from the CommonOrderBean passed in the intent and from the static isArrived flag,
 * and the map marks the order's location. After that, pushed EventBus messages drive the screen:
 * car positions move a car marker and start one route search, an arrival message switches the
 * title and text, and a fee message copies the amounts into the order and hands it to
 * PayServiceActivity. A CancelOrderPresenter loads cancel reasons at start and cancels the order
 * once a reason is picked.
 */
package com.zenrevex.c.ui.activity.rescue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.BCarPositionBean;
import com.zenrevex.c.bean.CommonOrderBean;
import com.zenrevex.c.bean.SelectTypeBean;
import com.zenrevex.c.bean.event.PublicEventBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.map.DrivingRouteOverlay;
import com.zenrevex.c.map.RouteTask;
import com.zenrevex.c.presenter.impl.CancelOrderPresenter;
import com.zenrevex.c.tts.SpeakVoiceUtil;
import com.zenrevex.c.ui.view.CancelOrderView;
import com.zenrevex.c.utils.CommonUtil;
import com.zenrevex.c.utils.DataTransUtil;
import com.zenrevex.c.utils.GlideUtils;
import com.zenrevex.c.utils.dialog.CancelReasonDialog;
import com.zenrevex.c.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class InServiceActivity extends LoadingBaseActivity<CancelOrderPresenter> implements CancelOrderView, RouteTask.OnRouteCalculateListener {
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    private AMap aMap;
    boolean isFirstLocation = true;
    private SmoothMoveMarker moveMarker;
    float direction = 0f;
    /**
     * Order location, filled in initData from usercLocation. It stays null when the order has
     * fewer than two coordinates, and then no end marker is drawn.
     */
    LatLonPoint mEndPoint;
    /**
     * Car position taken from the first ORDER_POSITION_CODE push. Once it is set it blocks further
     * route searches, so the route is planned only once per screen.
     */
    LatLonPoint mStartPoint;
    CommonOrderBean commonOrderBean;
    /**
     * Cancel reasons stored by getSelectTypeSuccess; null until that request answers.
     */
    List<SelectTypeBean.SelectTypeItem> reasonList;

    /**
     * Static, so every instance shares it. actionStart and actionStartArrived set it right after
     * startActivity, and initData reads it when the new screen is created, which happens after
     * startActivity has returned.
     */
    static boolean isArrived = false;
    RouteTask mRouteTask;
    LatLng mMyStartLatLng;

    /**
     * Opens the screen in the waiting state, with the order as a Serializable extra under "data";
     * actionStartArrived differs only in the flag.
     */
    public static void actionStart(Context ctx, CommonOrderBean commonOrderBean) {
        ctx.startActivity(new Intent(ctx, InServiceActivity.class)
                .putExtra("data", commonOrderBean));
        isArrived = false;
    }

    public static void actionStartArrived(Context ctx, CommonOrderBean commonOrderBean) {
        ctx.startActivity(new Intent(ctx, InServiceActivity.class)
                .putExtra("data", commonOrderBean));
        isArrived = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_service;
    }

    @Override
    protected CancelOrderPresenter createPresenter() {
        return new CancelOrderPresenter(this);
    }

    /**
     * mMapView.onCreate must run before initMap calls getMap. The cancel reasons load
     * asynchronously and land in reasonList through getSelectTypeSuccess. EventBus registration
     * comes last, so push handlers, which use commonOrderBean, aMap and mRouteTask, only run once
     * those are set.
     */
    @Override
    protected void initViews() {
        mMapView.onCreate(savedInstanceState);
        mPresenter.getSelectType(ApiConst.CANCEL_ORDER_REASON);
        initData();
        initMap();
        registerEventBus(this);
    }

    /**
     * Fills the driver card from the intent's order. The car type tag gets colorPrimary only when
     * it equals the b_kunyu string and gray_cc otherwise. The title and info text follow
     * isArrived.
     */
    void initData() {
        commonOrderBean = (CommonOrderBean) getIntent().getSerializableExtra("data");
        GlideUtils.loadAvatar(mContext, commonOrderBean.getHeadPic(), ivHead);
        tvName.setText(commonOrderBean.getDriver());
        tvLevel.setText(commonOrderBean.getStarLevel());
        tvCarType.setText(commonOrderBean.getCardType());
        if (commonOrderBean.getCardType().equals(getString(R.string.b_kunyu))) {
            tvCarType.setBackgroundResource(R.color.colorPrimary);
        } else {
            tvCarType.setBackgroundResource(R.color.gray_cc);
        }
        tvPlateNumber.setText(commonOrderBean.getCardNum());
        if (!isArrived) {
            wTitle.setTitleText(R.string.wait_service_car);
            tvInfo.setText(R.string.wait_car_info);
        } else {
            wTitle.setTitleText(R.string.overhaul);
            tvInfo.setText(R.string.car_arrive_info);
        }
        // usercLocation is read as [latitude, longitude]: ["30.5", "104.0"] gives
        // LatLonPoint(30.5, 104.0), while car pushes below use the opposite order.
        // Double.parseDouble throws NumberFormatException on a non-numeric entry.
        if (commonOrderBean.getUsercLocation() != null && commonOrderBean.getUsercLocation().size() > 1) {
            mEndPoint = new LatLonPoint(Double.parseDouble(commonOrderBean.getUsercLocation().get(0)),
                    Double.parseDouble(commonOrderBean.getUsercLocation().get(1)));
        }
    }

    /**
     * Puts the end marker on mEndPoint, when the order has one, at zoom 15 and registers for route
     * results. It runs after initData because it reads mEndPoint.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setLogoBottomMargin(-200);// 隐藏Logo
        if (mEndPoint != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_end));
            LatLng endLatLng = new LatLng(mEndPoint.getLatitude(), mEndPoint.getLongitude());
            markerOptions.position(endLatLng);
            aMap.addMarker(markerOptions);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(endLatLng, 15f));
        }
        // This screen becomes the RouteTask listener, so results of mRouteTask.search come back to
        // onRouteCalculate.
        mRouteTask = RouteTask.getInstance(mContext);
        mRouteTask.setmOnRouteCalculateListener(this);
    }

    /**
     * tv_right opens the cancel dialog and iv_phone calls the order's mobile number.
     */
    @OnClick({R.id.tv_right, R.id.iv_message, R.id.iv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                showCancelReasonDialog();
                break;
            case R.id.iv_phone:
                CommonUtil.startCallPhone(getApplicationContext(), commonOrderBean.getMobile());
                break;
        }
    }

    /**
     * Hands the loaded reasonList to the dialog. The picked reason type and text go with the
     * session token and order number to the presenter, and its success callback,
     * cancelOrderSuccess, closes this screen.
     */
    void showCancelReasonDialog() {
        new CancelReasonDialog(mContext, reasonList, (reasonType, reasonDesc) -> {
            mPresenter.cancelOrder(sp.getToken(), commonOrderBean.getOrderNo(), reasonType, reasonDesc);
        }).show();
    }

    /**
     * The MapView calls in onDestroy, onResume, onPause and onSaveInstanceState mirror the
     * activity lifecycle so the map can pause, resume, keep its state and release resources.
     * Unregistering here stops pushes from reaching a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    private void initMoveMarker() {

    }


    private void addPolylineInPlayGround() {
        List<LatLng> list = readLatLngs();
        List<Integer> colorList = new ArrayList<>();
        aMap.addPolyline(new PolylineOptions().
                setCustomTexture(BitmapDescriptorFactory.fromResource(R.color.white))
                .visible(false)
                .addAll(list)
                .useGradient(true)
                .width(18));
    }

    private List<LatLng> readLatLngs() {
        List<LatLng> points = new ArrayList<LatLng>();
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                points.add(new LatLng(39.97617053371078, 116.3499049793749));
            } else {
                points.add(new LatLng(39.97623045687959, 116.349674596623));
            }
        }
        return points;
    }


    /**
     * 推送消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(PublicEventBean publicEventBean) {
        // ThreadMode.MAIN delivers this on the main thread, so views and the map can be changed
        // directly. Codes other than the three below are ignored.
        switch (publicEventBean.code) {
            // The fee push carries JSON with orderTotal and orderDetail, and orderTotal is copied
            // into both the total and the real total. getString throws JSONException when a key is
            // missing, which skips the hand-off and leaves this screen open.
            case ApiConst.SERVE_FEE_CODE:
                SpeakVoiceUtil.getInstance(getApplicationContext())
                        .speak("\u8bf7\u786e\u8ba4\u68c0\u4fee\u5355\u5e76\u652f\u4ed8\u670d\u52a1\u8d39");
                try {
                    JSONObject jsonObject = new JSONObject(publicEventBean.msg);
                    commonOrderBean.setOrderTotal(jsonObject.getString("orderTotal"));
                    commonOrderBean.setRealityOrderTotal(jsonObject.getString("orderTotal"));
                    commonOrderBean.setOrderDetail(jsonObject.getString("orderDetail"));
                    PayServiceActivity.actionStart(mContext, commonOrderBean);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Sets the same title and text that actionStartArrived gives at start, switched in
            // place.
            case ApiConst.B_ARRIVE_CODE://服务车已到达
                SpeakVoiceUtil.getInstance(getApplicationContext()).speak("\u670d\u52a1\u8f66\u5df2\u5230\u8fbe");
                wTitle.setTitleText(R.string.overhaul);
                tvInfo.setText(R.string.car_arrive_info);
                break;
            case ApiConst.ORDER_POSITION_CODE: //工单车辆坐标推送
                // Position is [longitude, latitude]: ["104.06", "30.67"] puts the car at
                // LatLng(30.67, 104.06). Lists with fewer than two entries are skipped.
                BCarPositionBean bCarPositionBean = DataTransUtil.parseJsonToBean(publicEventBean.msg, BCarPositionBean.class);
                List<String> carPosition = bCarPositionBean.getPosition();
                if (carPosition.size() > 1) {
                    // Only the first position starts a route search; later ones just move the
                    // marker.
                    if (mStartPoint == null) {
                        mStartPoint = new LatLonPoint(Double.parseDouble(carPosition.get(1)),
                                Double.parseDouble(carPosition.get(0)));
                        mRouteTask.search(mStartPoint, mEndPoint);//路径规划
                    }
                    // The car marker is created on the first position and reused for every later
                    // one.
                    if (moveMarker == null) {
                        moveMarker = new SmoothMoveMarker(aMap);
                        moveMarker.setDescriptor(
                                BitmapDescriptorFactory.fromResource(R.drawable.car));
                    }

                    moveMarker.setPosition(new LatLng(Double.parseDouble(carPosition.get(1)),
                            Double.parseDouble(carPosition.get(0))));
                    // The rotation follows the direction value sent with each push.
                    moveMarker.setRotate(bCarPositionBean.getDirection());
                }
                break;
        }
    }

    @Override
    public void cancelOrderSuccess() {
        finish();
    }

    /**
     * whichType is not checked, so any select-type answer replaces reasonList.
     */
    @Override
    public void getSelectTypeSuccess(int whichType, List<SelectTypeBean.SelectTypeItem> selectTypes) {
        reasonList = selectTypes;
    }

    /**
     * Builds a new overlay for the first path in the result, drawn from mStartPoint to mEndPoint.
     */
    @Override
    public void onRouteCalculate(DriveRouteResult routeResult) {
        DrivePath drivePath = routeResult.getPaths().get(0);
        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                mContext, aMap, drivePath, mStartPoint, mEndPoint, null);
        drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
        drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
        drivingRouteOverlay.removeFromMap();
        drivingRouteOverlay.addToMap();
    }
}
