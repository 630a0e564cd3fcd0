/*
 * Lets the user pick a city from the CityPicker dialog, with the device's own location offered as
 * the located city. Construction starts a single location request at once. The result arrives in
 * onLocationGet, which stores the city and pushes it into the picker. show() opens the dialog, and
 * a pick is reported to OnPickCityListener with the 市 suffix restored.
 */
package com.zenrevex.c.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.zenrevex.c.R;
import com.zenrevex.c.map.LocationTask;
import com.zenrevex.c.map.PositionEntity;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

public class SelectCityUtil implements LocationTask.OnLocationGetListener {
    LocationTask mLocationTask;
    Context mContext;
    OnPickCityListener mOnPickCityListener;
    /**
     * Stays empty until a location result arrives. If show() runs first, the picker gets an empty
     * located city.
     */
    String locationCity = "";

    public SelectCityUtil(Context context) {
        mContext = context;
        init();
    }

    public void setmOnPickCityListener(OnPickCityListener mOnPickCityListener) {
        this.mOnPickCityListener = mOnPickCityListener;
    }

    private void init() {
        Log.e("SelectCityUtil", "init");
        mLocationTask = LocationTask.getInstance(mContext);
        mLocationTask.setOnLocationGetListener(this);
        mLocationTask.startSingleLocate();
    }

    /**
     * mContext must be a FragmentActivity, because it is cast to one to get the fragment manager.
     * The picker displays city names without the trailing 市.
     */
    public void show() {
        CityPicker.getInstance()
                .setFragmentManager(((FragmentActivity) mContext).getSupportFragmentManager())    //此方法必须调用
                .enableAnimation(true)	//启用动画效果，默认无
                .setAnimationStyle(R.style.CustomAnim)    // 设置自定义动画
                .setLocatedCity(new LocatedCity(locationCity.replace("市", ""), "", ""))    //APP自身已定位的城市，传null会自动定位（默认）
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // The picker strips 市 from names, so it is added back before comparing
                        // with the stored location. For example, if locationCity is "A市" and the
                        // user picks "A", then selectCity is "A市" and the located flag is true.
                        // The listener must be set before a pick, because it is called without a
                        // null check.
                        if (data != null) {
                            Log.e("SelectCityUtil", data.getName()+data.getProvince());
                            String selectCity = data.getName()+"市";
                            mOnPickCityListener.onPickCity(selectCity, data.getProvince()+"省"+selectCity, selectCity.equals(locationCity));
                        }
                    }

                    // Asking the picker to relocate starts a new request, and its result comes
                    // back through onLocationGet.
                    @Override
                    public void onLocate() {
                        //开始定位
                        mLocationTask.startSingleLocate();
                    }
                })
                .show();
    }

    @Override
    public void onLocationGet(PositionEntity entity) {
        // The raw city is kept with its 市 suffix so that onPick can compare against it.
        locationCity = entity.city;
        // 132: located state "success" of the city picker
        CityPicker.getInstance()
                .locateComplete(new LocatedCity(entity.city.replace("市",""), "", ""), 132);
    }

    public interface OnPickCityListener {
        void onPickCity(String cityName, String fullName, boolean isLocatedCity);
    }

    /**
     * Releases the shared location task and should be called when the owning screen is destroyed.
     */
    public void onDestroy() {
        mLocationTask.onDestroy();
    }
}
