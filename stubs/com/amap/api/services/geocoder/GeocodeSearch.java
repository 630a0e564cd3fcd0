// Stand-in for AMap's geocoding (no AMap servers here): works on the shipped place list; results arrive on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Place;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real search, both lookups here run synchronously on the calling thread; only the
 * callback is posted to the main looper. The result code is always 1000 (success), even when no
 * place matched. Reverse geocoding ignores every query setting except the point. The listener is
 * the one set when the call was made.
 */
public class GeocodeSearch {
    public static final String AMAP = "amap";
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Reverse geocoding: the address and city of the place nearest to the queried point. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        Place nearest = null;
        float best = Float.MAX_VALUE;
        for (Place place : Place.all()) {
            float d = Place.metres(query.getPoint(), place.point);
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        final RegeocodeResult result = new RegeocodeResult(nearest == null ? null
                : new RegeocodeAddress(nearest.formatAddress(), nearest.province, nearest.city));
        final OnGeocodeSearchListener l = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onRegeocodeSearched(result, 1000);
            }
        });
    }

    /**
     * Geocoding: the places whose name or address matches the text; failing that, the centre of
     * the places of a city that the text names.
     */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String text = query.getLocationName() == null ? "" : query.getLocationName();
        List<GeocodeAddress> found = new ArrayList<>();
        double lat = 0, lng = 0;
        int inCity = 0;
        for (Place place : Place.all()) {
            if (!TextUtils.isEmpty(query.getCity())
                    && !Place.bareCity(place.city).equals(Place.bareCity(query.getCity()))) continue;
            String full = place.city + place.address + place.name;
            if (!text.isEmpty() && (text.contains(place.name) || full.contains(text) || text.contains(place.city + place.address))) {
                found.add(new GeocodeAddress(place.point));
            } else if (text.contains(Place.bareCity(place.city))) {
                lat += place.point.getLatitude();
                lng += place.point.getLongitude();
                inCity++;
            }
        }
        if (found.isEmpty() && inCity > 0) found.add(new GeocodeAddress(new LatLonPoint(lat / inCity, lng / inCity)));
        final GeocodeResult result = new GeocodeResult(found);
        final OnGeocodeSearchListener l = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onGeocodeSearched(result, 1000);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
