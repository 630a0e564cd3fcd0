/*
 * Lets the user pick a place. Typing runs a paged POI keyword search limited to the current city,
 * an empty keyword searches a circle around the passed point, and tapping a result returns its
 * PoiItem to the caller. Picking another city changes the city, geocodes the chosen address
 * through RegeocodeTask and reruns the search around the new point. Each search replaces query,
 * and results for any older query are dropped.
 */
package com.zenrevex.c.ui.activity.rescue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseActivity;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.map.PositionEntity;
import com.zenrevex.c.map.RegeocodeTask;
import com.zenrevex.c.ui.adapter.MapSearchAdapter;
import com.zenrevex.c.utils.SelectCityUtil;
import com.zenrevex.c.utils.ToastTip;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;

import java.util.List;

public class MapSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,
        RegeocodeTask.OnRegeocodeListener {
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_city)
    TextView tvCity;

    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private String searchKey = "";
    /**
     * Centre of the nearby search. It starts as the caller's point and moves to each geocoded city
     * address.
     */
    private LatLonPoint searchLatlonPoint;
    SelectCityUtil mSelectCityUtil;
    MapSearchAdapter mAdapter;
    private RegeocodeTask mRegeocodeTask;
    String city;

    /**
     * ctx must be an Activity, since the pick comes back to its onActivityResult under
     * REQUEST_MAP_SEARCH. The point travels as a Parcelable.
     */
    public static void actionStart(Context ctx, LatLonPoint latLonPoint, String city) {
        ((Activity) ctx).startActivityForResult(
                new Intent(ctx, MapSearchActivity.class)
                        .putExtra("latlonPoint", latLonPoint)
                        .putExtra("city", city),
                IdentifierConst.REQUEST_MAP_SEARCH);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_search;
    }

    /**
     * The doNearbySearchQuery call at the end runs with an empty key, so the list opens with
     * places near the passed point.
     */
    @Override
    protected void initViews() {
        mRegeocodeTask = new RegeocodeTask(getApplicationContext());
        mRegeocodeTask.setmOnRegeocodeListener(this);
        searchLatlonPoint = getIntent().getParcelableExtra("latlonPoint");
        city = getIntent().getStringExtra("city");
        tvCity.setText(city);

        mAdapter = new MapSearchAdapter(R.layout.item_map_search);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, mAdapter);
        // Returns the tapped PoiItem under "data" with RESULT_OK and closes the screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("data", mAdapter.getItem(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every edit starts a new search, so fast typing sends several requests; onPoiSearched
            // keeps only the latest.
            @Override
            public void afterTextChanged(Editable editable) {
                searchKey = editable.toString();
                doNearbySearchQuery();
            }
        });
        doNearbySearchQuery();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_city:
                // The city picker is built once. Its callback updates city and geocodes the chosen
                // address, which ends in onGeocodeGet.
                if (mSelectCityUtil == null) {
                    mSelectCityUtil = new SelectCityUtil(mContext);
                    mSelectCityUtil.setmOnPickCityListener((mcity, address, isLocation) -> {
                        city = mcity;
                        tvCity.setText(city);
                        mRegeocodeTask.search(address);//重新定位
                    });
                }
                mSelectCityUtil.show();
                break;
        }
    }

    /**
     * Always asks for the first page of 15 items within city. A key of "" adds a 1000 m bound
     * around searchLatlonPoint, while a key of "park" has no bound and searches the whole city.
     */
    protected void doNearbySearchQuery() {
        query = new PoiSearch.Query(searchKey, "", city);
        query.setCityLimit(true);
        query.setPageSize(15);
        query.setPageNum(0);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        if (TextUtils.isEmpty(searchKey)) {
            poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 1000, true));
        }
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only rCode 1000 is handled; any other code leaves the list as it was and shows no
        // message.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {
                // A reply for an older query is ignored, since a newer search has already replaced
                // query.
                if (result.getQuery().equals(query)) {
                    List<PoiItem> poiItems = result.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        mAdapter.setNewData(poiItems);
                    } else {
                        ToastTip.show(mContext, "无搜索结果");
                    }
                }
            } else {
                ToastTip.show(mContext, "无搜索结果");
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    /**
     * Releases the city picker only if it was ever opened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSelectCityUtil != null) {
            mSelectCityUtil.onDestroy();
        }
    }

    @Override
    public void onRegecodeGet(PositionEntity positionEntity) {

    }

    /**
     * Reached after a city pick: the geocoded address becomes the new centre and the search
     * reruns, so an empty key lists places near it.
     */
    @Override
    public void onGeocodeGet(PositionEntity positionEntity) {
        searchLatlonPoint = new LatLonPoint(positionEntity.latitue, positionEntity.longitude);
        doNearbySearchQuery();
    }
}
