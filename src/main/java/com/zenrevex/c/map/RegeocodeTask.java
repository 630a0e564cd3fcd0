/*
 * Wraps AMap GeocodeSearch for two asynchronous lookups: coordinates to address, and address text
 * to coordinates. The constructor registers this object as the search listener, so answers come
 * back through onRegeocodeSearched and onGeocodeSearched. Those callbacks turn the answer into a
 * PositionEntity and hand it to the OnRegeocodeListener. If no listener has been set with
 * setmOnRegeocodeListener when an answer arrives, the answer is dropped without notice.
 * search(latitude, longitude) stores its inputs in fields because the reverse-geocode callback
 * copies them into the result. A second such search started before the first answers overwrites
 * those fields.
 */
package com.zenrevex.c.map;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 逆地理编码查询
 */
public class RegeocodeTask implements GeocodeSearch.OnGeocodeSearchListener {
    private static final float SEARCH_RADIUS = 50F;

    private GeocodeSearch mGeocodeSearch;

    private OnRegeocodeListener mOnRegeocodeListener;
    /**
     * These hold the inputs of the latest coordinate search. onRegeocodeSearched reports these
     * values rather than a point taken from the response.
     */
    double latitude, longitude;

    public void setmOnRegeocodeListener(
            OnRegeocodeListener mOnRegeocodeListener) {
        this.mOnRegeocodeListener = mOnRegeocodeListener;
    }

    /**
     * 构造函数
     *
     * @param context
     */
    public RegeocodeTask(Context context) {
        mGeocodeSearch = new GeocodeSearch(context);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }


    public void search(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // GeocodeSearch.AMAP tells the service which coordinate system the input point uses.
        RegeocodeQuery regecodeQuery = new RegeocodeQuery(new LatLonPoint(latitude, longitude), SEARCH_RADIUS, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(regecodeQuery);
    }

    /**
     * @param address 输入的地址
     */
    public void search(String address) {
        GeocodeQuery query = new GeocodeQuery(address, "");
        mGeocodeSearch.getFromLocationNameAsyn(query);// 异步地理编码请求
    }

    // 地理编码查询回调
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only rCode 1000 leads to a callback. Any other code, a null or empty address list, or a
        // missing listener ends the call silently.
        if (rCode == 1000) {
            if (result != null && mOnRegeocodeListener != null
                    && result.getGeocodeAddressList() != null && !result.getGeocodeAddressList().isEmpty()) {
                // Only the first match is used. The resulting entity carries coordinates only, so
                // its address and city stay null.
                LatLonPoint address = result.getGeocodeAddressList().get(0).getLatLonPoint();
                PositionEntity pe = new PositionEntity();
                pe.latitue = address.getLatitude();
                pe.longitude = address.getLongitude();
                mOnRegeocodeListener.onGeocodeGet(pe);

            }
        }
    }


    // 逆地理编码回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && mOnRegeocodeListener != null) {
                // The leading province and city are removed from the formatted address. For
                // example, "ZhejiangHangzhouXihu Road 1" with province "Zhejiang" and city
                // "Hangzhou" becomes "Xihu Road 1". A null province or city turns into the text
                // "null" during concatenation, so the prefix no longer matches and the address
                // stays whole.
                String address = result.getRegeocodeAddress().getFormatAddress()
                        .replace(result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity(), "");
                String city = result.getRegeocodeAddress().getCity();
                PositionEntity pe = new PositionEntity();
                pe.address = address;
                pe.city = city;
                pe.latitue = latitude;
                pe.longitude = longitude;
                mOnRegeocodeListener.onRegecodeGet(pe);

            }
        }

    }

    /**
     * onRegecodeGet receives the address, city and searched coordinates. onGeocodeGet receives
     * coordinates only.
     */
    public interface OnRegeocodeListener {
        void onRegecodeGet(PositionEntity mPositionEntity);

        void onGeocodeGet(PositionEntity mPositionEntity);

    }
}
