/*
 * Adds a map to the address search screen. The search setup in MapSearchActivity.initViews is
 * deferred until a single location fix arrives: the fix's point and city are put on the activity's
 * intent as extras, the camera moves there, and only then does the parent's initViews run. The map
 * view's lifecycle calls are forwarded from the activity's, and the singleton LocationTask's
 * listener is cleared on destroy.
 */
package com.zenrevex.c.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.zenrevex.c.R;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.map.LocationTask;

/**
 * Picks an address from the map search: the search of MapSearchActivity, started around the
 * device's position and city, which the map shows. The tapped PoiItem comes back under extra
 * "data" with request code 238.
 */
public class SelectMapAddressActivity extends MapSearchActivity {

    @BindView(R.id.mapView)
    MapView mMapView;

    /**
     * Casts context to Activity so the result can come back, so a non-Activity context throws
     * ClassCastException.
     */
    public static void actionStart(Context context) {
        ((Activity) context).startActivityForResult(new Intent(context, SelectMapAddressActivity.class), IdentifierConst.MAP_ADDRESS_SELECT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_map_address;
    }

    @Override
    protected void initViews() {
        // The map view's onCreate runs before any map call, since the location callback below uses
        // getMap.
        mMapView.onCreate(savedInstanceState);
        // LocationTask is a shared instance, so this listener replaces whatever listener it had
        // before.
        LocationTask locationTask = LocationTask.getInstance(mContext);
        // If no fix ever arrives, the parent's initViews is never called.
        locationTask.setOnLocationGetListener(entity -> {
            // The extras are written into the intent before super.initViews runs, so they are
            // already there when the parent's setup runs.
            getIntent().putExtra("latlonPoint", new LatLonPoint(entity.latitue, entity.longitude))
                    .putExtra("city", entity.city);
            // Zoom level 17 centred on the fix, using the same coordinates put into the extras.
            mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(entity.latitue, entity.longitude), 17));
            // Qualified super call from inside the lambda, so it runs the parent's initViews
            // rather than this override again.
            SelectMapAddressActivity.super.initViews();
        });
        locationTask.startSingleLocate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after the activity's own onResume; onPause and onDestroy follow the same
        // pattern.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener on the shared LocationTask so its lambda, which captures this
        // activity, is not kept after destroy.
        LocationTask.getInstance(mContext).setOnLocationGetListener(null);
        mMapView.onDestroy();
    }
}
