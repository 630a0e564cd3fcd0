/*
 * Lets the user choose a place from an AMap POI search and hands it back to the calling activity.
 * The caller passes a centre point and a city. initViews sets up the list, the search box and a
 * RegeocodeTask, then runs a first search. Each text change rebuilds query and poiSearch and
 * starts an asynchronous search. onPoiSearched fills the list only when the reply's query equals
 * the latest query. Picking another city geocodes its address, and onGeocodeGet moves the centre
 * and searches again. Tapping a row finishes with RESULT_OK and the PoiItem in the "data" extra.
 */
package com.zenrevex.c.ui.activity;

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

/**
 * 高德搜索界面
 */

public class MapSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, RegeocodeTask.OnRegeocodeListener{

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Starts empty, so the first search is a nearby search around searchLatlonPoint rather than a
     * keyword search.
     */
    private String searchKey="";
    /**
     * Holds the latest query sent. onPoiSearched compares replies against it to ignore answers to
     * earlier queries.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    MapSearchAdapter mAdapter;

    private LatLonPoint searchLatlonPoint;
    String city;
    SelectCityUtil mSelectCityUtil;
    private RegeocodeTask mRegeocodeTask;

    /**
     * context must be an Activity, because it is cast in order to start for a result with
     * REQUEST_MAP_SEARCH.
     */
    public static void actionStart(Context context, LatLonPoint latLonPoint, String city){
        Intent intent = new Intent(context, MapSearchActivity.class)
                .putExtra("latlonPoint", latLonPoint)
        .putExtra("city", city);
        ((Activity)context).startActivityForResult(intent, IdentifierConst.REQUEST_MAP_SEARCH);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_search;
    }

    @Override
    protected void initViews() {
        mRegeocodeTask=new RegeocodeTask(getApplicationContext());
        mRegeocodeTask.setmOnRegeocodeListener(this);

        // Used only as the centre of the nearby bound when the key is empty, and replaced after a
        // city is picked.
        searchLatlonPoint = getIntent().getParcelableExtra("latlonPoint");
        city = getIntent().getStringExtra("city");
        tvCity.setText(city);

        mAdapter = new MapSearchAdapter(R.layout.item_map_search);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, mAdapter);
        // Returns the tapped item in the "data" extra and closes the screen, so the caller's
        // result handler receives it.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("data", mAdapter.getItem(position));
            setResult(RESULT_OK, intent);
            finish();
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, clearing the box included, starts a new search immediately. An empty
                // key switches back to the 1000 m nearby search.
                searchKey = s.toString();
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
                // The picker is created once and reused. Its listener updates the city label and
                // geocodes the picked address, and the result arrives in onGeocodeGet.
                if (mSelectCityUtil == null) {
                    mSelectCityUtil = new SelectCityUtil(mContext);
                    mSelectCityUtil.setmOnPickCityListener((mcity, address, isLocation) -> {
                        city = mcity;
                        tvCity.setText(city);

                        mRegeocodeTask.search(address);
                    });
                }
                mSelectCityUtil.show();
                break;
            default:
                break;
        }
    }

    /**
     * 运行附近查询
     */
    protected void doNearbySearchQuery() {
        // A new Query object is built on each call, so the equality check in onPoiSearched can
        // tell this search apart from older ones. setCityLimit(true) keeps results within city.
        query = new PoiSearch.Query(searchKey, "", city);
        query.setCityLimit(true);
        // 设置每页最多返回多少条poiitem
        query.setPageSize(15);
        // 设置第几页
        query.setPageNum(0);

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);

        // With no keyword, results are bounded to a 1000 m circle around searchLatlonPoint and
        // sorted by distance. With a keyword, only the city limit applies.
        if(TextUtils.isEmpty(searchKey)){
            poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 1000, true));
        }
        //异步搜索
        poiSearch.searchPOIAsyn();

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only code 1000 is handled. Any other code updates nothing and shows no message.
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // Replies whose query differs from the current one are dropped, so a slow earlier
                // search cannot overwrite newer results.
                if (poiResult.getQuery().equals(query)) {
                    List<PoiItem> poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        mAdapter.setNewData(poiItems);
                    } else {
                        // An empty result leaves the previous list on screen and only shows a
                        // toast.
                        ToastTip.show(mContext, "无搜索结果");
                    }
                }
            }else{
                ToastTip.show(mContext, "无搜索结果");
            }
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker exists only if the city label was tapped at least once.
        if(mSelectCityUtil != null) {
            mSelectCityUtil.onDestroy();
        }
    }

    @Override
    public void onRegecodeGet(PositionEntity positionEntity) {

    }

    @Override
    public void onGeocodeGet(PositionEntity positionEntity) {
         // Moves the nearby centre to the geocoded city address, then searches again with the
         // current key and the new city.
         searchLatlonPoint = new LatLonPoint(positionEntity.latitue,positionEntity.longitude);
         doNearbySearchQuery();
    }
}
