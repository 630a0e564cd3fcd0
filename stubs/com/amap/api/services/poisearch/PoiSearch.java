// Stand-in for AMap's place search (no AMap servers here): filters the shipped place list by city, keyword and distance from a centre; the result arrives on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Place;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        LatLonPoint centre = bound == null ? null : bound.center;
        List<PoiItem> found = new ArrayList<>();
        for (Place place : Place.all()) {
            if (query.cityLimit && !TextUtils.isEmpty(query.city)
                    && !Place.bareCity(place.city).equals(Place.bareCity(query.city))) continue;
            if (!TextUtils.isEmpty(query.keyword)
                    && !place.name.contains(query.keyword) && !place.address.contains(query.keyword)) continue;
            int distance = centre == null ? -1 : Math.round(Place.metres(centre, place.point));
            if (centre != null && distance > bound.radius) continue;
            found.add(place.toPoiItem(distance));
        }
        if (centre != null && bound.distanceSort) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Integer.compare(a.getDistance(), b.getDistance());
                }
            });
        }
        int from = Math.min(found.size(), Math.max(0, query.pageNum) * query.pageSize);
        final PoiResult result = new PoiResult(query, new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize))));
        final OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always reports 1000, AMap's success code, whereas AMap reports an error code
                // when a search fails.
                if (l != null) l.onPoiSearched(result, 1000);
            }
        });
    }

    public static class Query {
        /**
         * The type given here filters nothing in this stub, while AMap limits results to the given
         * place category.
         */
        final String keyword, type, city;
        boolean cityLimit;
        int pageSize = 20, pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 0. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
