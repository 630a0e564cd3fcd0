/*
 * Shows a shop on an AMap map with a details card, and opens NavigationActivity for a route from
 * the user's position to the shop. initViews creates the map and starts ShowLocationTask, which
 * reports fixes through OnMyLocationChange. The first fix applies the ShopInfo from the launch
 * intent: it places the shop's marker, centres the camera and fills the card. The route button
 * does anything only after that, when both points are known. The lifecycle overrides forward to
 * MapView, and onDestroy detaches the location listener before destroying the map.
 */
package com.zenrevex.c.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseActivity;
import com.zenrevex.c.bean.ShopInfo;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.map.ShowLocationTask;
import com.zenrevex.c.utils.GlideUtils;

public class ShopAddressActivity extends BaseActivity implements ShowLocationTask.OnMyLocationChangeListerner{

    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.ll_shop_info)
    LinearLayout llShopInfo;
    @BindView(R.id.iv_pic)
    ImageView ivShopPic;
    @BindView(R.id.tv_rest)
    TextView tvShopRest;
    @BindView(R.id.tv_name)
    TextView tvShopName;
    @BindView(R.id.tv_score)
    TextView tvShopScore;
    @BindView(R.id.tv_distance)
    TextView tvShopDistance;
    @BindView(R.id.tv_volume)
    TextView tvShopVolume;
    @BindView(R.id.tv_shop_typee)
    TextView tvShopTypee;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;

    /**
     * Taken from the MapView in initMap; setShopDetail adds the marker and moves the camera
     * through it.
     */
    private AMap aMap;

    ShowLocationTask mShowLocationTask;
    /**
     * Latest reported user position, and the route's start; null until the first fix.
     */
    LatLng startLatLng;
    /**
     * Set by setShopDetail; while it is null, OnMyLocationChange knows the shop has not been shown
     * yet.
     */
    LatLng shopLatLng;

    public static void actionStart(Context context, ShopInfo shopInfo){
        context.startActivity(new Intent(context,ShopAddressActivity.class).putExtra("data",shopInfo));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_address;
    }

    @Override
    protected void initViews() {
        // The map view must receive onCreate with the saved state before initMap asks it for its
        // map.
        mMapView.onCreate(savedInstanceState);
        initMap();
    }

    @OnClick({R.id.iv_back, R.id.tv_route})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_route:
                // Before the first fix both points are null, so a tap does nothing.
                if (startLatLng != null && shopLatLng!=null){
                    NavigationActivity.actionStart(mContext,new NaviLatLng(startLatLng.latitude,startLatLng.longitude),
                            new NaviLatLng(shopLatLng.latitude,shopLatLng.longitude));
                }
                break;
        }
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-200);
        mShowLocationTask = new ShowLocationTask(aMap);
        mShowLocationTask.showMyLocation();
        mShowLocationTask.setmOnMyLocationChangeListerner(this);
    }

    private void setShopDetail(ShopInfo shopInfo){
        // The coordinates arrive as strings. Double.parseDouble throws on a null or non-numeric
        // value, which would end the first location callback with an exception.
        shopLatLng = new LatLng(Double.parseDouble(shopInfo.getAddressLat()),
                Double.parseDouble(shopInfo.getAddressLon()));
        // TYPE_SHOP gets the shop icon and every other type gets the car icon. The 0.5 anchor
        // centres the icon on the point, and the camera then moves there at zoom 17.
        aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).
                position(shopLatLng).icon(BitmapDescriptorFactory.fromResource(shopInfo.getType()==ApiConst.TYPE_SHOP?R.drawable.c_search_map_shop:R.drawable.c_search_map_car)));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(shopLatLng,17));
        llShopInfo.setVisibility(View.VISIBLE);
        GlideUtils.load(mContext,shopInfo.getPicture(),ivShopPic);
        // Names of 11 or more characters are cut to their first 11; shorter ones are shown whole.
        tvShopName.setText(shopInfo.getName().length()<11?shopInfo.getName():shopInfo.getName().substring(0,11));
        tvShopScore.setText(shopInfo.getShopGrade());
        // At 1 km or more the km string is used. Below that, the value is scaled to metres, so
        // 0.35 becomes 350 in the m string.
        tvShopDistance.setText(shopInfo.getDistance() >= 1 ? mContext.getString(R.string.km, shopInfo.getDistance())
                : mContext.getString(R.string.m, shopInfo.getDistance() * 1000));
        tvShopVolume.setText(mContext.getString(R.string.volume, shopInfo.getVolume()));
        // Only TYPE_SHOP and TYPE_CAR_SHOP restyle the badge; any other type keeps the layout's
        // default look.
        if (shopInfo.getType() == ApiConst.TYPE_SHOP) {
            tvShopTypee.setText(R.string.arrival_shop);
            tvShopTypee.setTextColor(mContext.getResources().getColor(R.color.white));
            tvShopTypee.setBackgroundResource(R.drawable.arrival_shop_bg);
        } else if (shopInfo.getType() == ApiConst.TYPE_CAR_SHOP) {
            tvShopTypee.setText(R.string.arrival_car);
            tvShopTypee.setTextColor(mContext.getResources().getColor(R.color.arrival));
            tvShopTypee.setBackgroundResource(R.drawable.arrival_car_bg);
        }
        if (shopInfo.getIsOpen() == ApiConst.SHOP_OPEN) {
            tvShopRest.setVisibility(View.GONE);
        } else {
            tvShopRest.setVisibility(View.VISIBLE);
        }
        // For example, a distance of 10.0 gives 10 / 40 * 60 = 15, shown with the minutes string.
        // A distance of 60.0 gives 90, which is 60 or more, so the hours string shows 90 / 60 =
        // 1.5.
        float time = shopInfo.getDistance() / 40 * 60;
        tvArriveTime.setText(time < 60 ? getString(R.string.map_arrive_minite, time) : getString(R.string.map_arrive_hour, time / 60));
    }

    /**
     * MapView needs resume, pause, save-state and destroy calls forwarded to it.
     */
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fix still on its way no longer reaches this screen.
        mShowLocationTask.setmOnMyLocationChangeListerner(null);
        mMapView.onDestroy();
    }

    @Override
    public void OnMyLocationChange(LatLng latLng) {
        // Each update replaces the route start; the shop details from the launch intent are
        // applied at the first one only, so later ones neither add markers nor move the camera.
        startLatLng = latLng;
        if (shopLatLng == null) setShopDetail((ShopInfo) getIntent().getSerializableExtra("data"));
    }
}
