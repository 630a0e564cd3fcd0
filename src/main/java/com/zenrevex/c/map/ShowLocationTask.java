package com.zenrevex.c.map;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

/**
 * Centres a map on the device position (see LocationTask) and reports each fix to the listener.
 */
public class ShowLocationTask {
    private final AMap aMap;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnMyLocationChangeListerner mOnMyLocationChangeListerner;

    public ShowLocationTask(AMap aMap) {
        this.aMap = aMap;
    }

    public void setmOnMyLocationChangeListerner(OnMyLocationChangeListerner listener) {
        mOnMyLocationChangeListerner = listener;
    }

    /**
     * The fix arrives on the main thread after this call returns, as a device fix does.
     */
    public void showMyLocation() {
        final double[] position = LocationTask.devicePosition();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LatLng latLng = new LatLng(position[0], position[1]);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                if (mOnMyLocationChangeListerner != null) mOnMyLocationChangeListerner.OnMyLocationChange(latLng);
            }
        });
    }

    public interface OnMyLocationChangeListerner {
        void OnMyLocationChange(LatLng latLng);
    }
}
