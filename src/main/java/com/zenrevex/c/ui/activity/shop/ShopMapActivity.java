/*
 * Shows shops on a map with a draggable bottom sheet list, and keeps both in step with the filters
 * and the map centre. Each time the camera stops moving, the centre becomes the query point and
 * updateView asks the presenter for page 1. getShopListSuccess then replaces the list and the
 * markers, while onLoadMoreRequested appends later pages and their markers. The serve-type,
 * shop-type and sort popups write shopSort, shopType and selectServeIds, and each change reloads
 * page 1. Tapping a marker hides the sheet and fills a shop card, from which the user can open the
 * shop's details or start navigation.
 */
package com.zenrevex.c.ui.activity.shop;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.ArrivalFilterBean;
import com.zenrevex.c.bean.SelectTypeBean;
import com.zenrevex.c.bean.ShopInfo;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.map.ShowLocationTask;
import com.zenrevex.c.presenter.impl.ArrivalPresenterImpl;
import com.zenrevex.c.ui.adapter.ArrivalFilterAdapter;
import com.zenrevex.c.ui.adapter.ArrivalShopAdapter;
import com.zenrevex.c.ui.adapter.ServeProjectAdapter;
import com.zenrevex.c.ui.view.ArrivalView;
import com.zenrevex.c.utils.DataTransUtil;
import com.zenrevex.c.utils.DataUtils;
import com.zenrevex.c.utils.GlideUtils;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.widget.TitleBar;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShopMapActivity extends LoadingBaseActivity<ArrivalPresenterImpl> implements ArrivalView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.filter_view)
    View filterView;
    @BindView(R.id.tv_serve_type)
    TextView tvServeType;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.scroll_list)
    ContentRecyclerView mScrollRecyclerView;
    @BindView(R.id.mapView)
    MapView mMapView;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_nearby)
    TextView tvNearby;
    @BindView(R.id.search_view)
    CardView searchView;

    @BindView(R.id.iv_pic)
    ImageView ivShopPic;
    @BindView(R.id.tv_name)
    TextView tvShopName;
    @BindView(R.id.tv_score)
    TextView tvShopScore;
    @BindView(R.id.tv_distance)
    TextView tvShopDistance;
    @BindView(R.id.tv_volume)
    TextView tvShopVolume;
    @BindView(R.id.tv_rest)
    TextView tvShopRest;
    @BindView(R.id.tv_shop_typee)
    TextView tvShopTypee;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;

    @BindView(R.id.scroll_layout)
    ScrollLayout mScrollLayout;
    @BindView(R.id.foot_layout)
    LinearLayout mFootLayout;
    @BindView(R.id.ll_shop_info)
    LinearLayout llShopInfo;


    private AMap aMap;

    /**
     * Centre used for shop queries; both stay 0 until the first camera move finishes and
     * onCameraChangeFinish copies the target into them.
     */
    double lat = 0, lon = 0;

    ArrivalShopAdapter mAdapter;
    /**
     * Page last requested. updateView resets it to 1, onLoadMoreRequested increments it, and an
     * empty later page decrements it again.
     */
    int page = 1;
    ShowLocationTask mShowLocationTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_map;
    }

    @Override
    protected void initViews() {
        // The map view needs the activity lifecycle forwarded to it, starting here and continuing
        // in onResume, onPause, onSaveInstanceState and onDestroy.
        mMapView.onCreate(savedInstanceState);

        initMap();
        mAdapter = new ArrivalShopAdapter(R.layout.item_shop_list);
        RecyclerViewHelper.initRecyclerViewV(mContext, mScrollRecyclerView, true, mAdapter, this);

        // Opens the detail screen that matches the shop type; items of any other type do nothing.
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            if (mAdapter.getItem(position).getType() == ApiConst.TYPE_CAR_SHOP) {
                CarShopDetailActivity.actionStart(mContext, mAdapter.getItem(position).getSid());
            } else if (mAdapter.getItem(position).getType() == ApiConst.TYPE_SHOP) {
                ShopDetailActivity.actionStart(mContext, mAdapter.getItem(position).getSid());
            }

        });
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        // The sheet background starts fully transparent.
        mScrollLayout.getBackground().setAlpha(0);

        // Loads the serve-type options; their popup is built only when getSelectTypeSuccess
        // arrives.
        mPresenter.getSelectType(ApiConst.SERVE_TYPE);


    }

    @Override
    protected ArrivalPresenterImpl createPresenter() {
        return new ArrivalPresenterImpl(this);
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_search, R.id.iv_reset, R.id.ll_serve_type, R.id.ll_shop_type, R.id.ll_sort, R.id.foot_layout, R.id.iv_back, R.id.ll_shop_info, R.id.tv_route})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_left:
                // While a shop card is shown, the left button closes the card instead of leaving
                // the screen.
                if (isClickShopMarker) {
                    llShopInfo.setVisibility(View.GONE);
                    isClickShopMarker = false;
                } else {
                    finish();
                }
                break;

            case R.id.iv_right:
            case R.id.tv_search:
                intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_reset:

                mShowLocationTask.showMyLocation();
                break;

            case R.id.ll_serve_type:
                // The popup is null until the serve types have loaded, so before that the tap is
                // ignored.
                if (serveTypePopupWindow != null) {
                    tvServeType.setSelected(true);
                    serveTypePopupWindow.showAsDropDown(filterView);
                }
                break;
            case R.id.ll_shop_type:
                showShopTypeWindow();
                break;
            case R.id.ll_sort:
                showSortWindow();
                break;
            case R.id.foot_layout:
                mScrollLayout.setToOpen();
                break;
            case R.id.iv_back:
                mScrollLayout.setToOpen();
                break;
            case R.id.ll_shop_info:
                // Uses the shop last set by setShopDetail, which is the only place mShopInfo is
                // assigned.
                if (mShopInfo.getType() == ApiConst.TYPE_CAR_SHOP) {
                    CarShopDetailActivity.actionStart(mContext, mShopInfo.getSid());
                } else if (mShopInfo.getType() == ApiConst.TYPE_SHOP) {
                    ShopDetailActivity.actionStart(mContext, mShopInfo.getSid());
                }
                break;
            case R.id.tv_route:
                // Navigation needs both ends: the first camera target recorded as the start, and
                // the tapped shop as the destination.
                if (startLatLng != null && shopLatLng != null)
                    NavigationActivity.actionStart(mContext, new NaviLatLng(startLatLng.latitude, startLatLng.longitude), new NaviLatLng(shopLatLng.latitude, shopLatLng.longitude));
                break;
        }
    }

    private void initMap() {
        // Fetches the map object only once, so calling this again reuses the same AMap.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-200);
        initListener();
        // Centres on the user's location at startup. The camera move that follows triggers
        // onCameraChangeFinish, which loads the first shop page.
        mShowLocationTask = new ShowLocationTask(aMap);
        mShowLocationTask.showMyLocation();

    }

    /**
     * startLatLng is set once, from the first finished camera move, and then kept as the route
     * start. shopLatLng is the position of the last tapped shop.
     */
    LatLng startLatLng, shopLatLng;

    void initListener() {

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only the first finished camera move sets the route start; later pans leave it as
                // it is.
                if (startLatLng == null) {
                    startLatLng = cameraPosition.target;
                }
                lat = cameraPosition.target.latitude;
                lon = cameraPosition.target.longitude;
                // Moving the map leaves the card's shop out of date, so the card is hidden before
                // the list reloads around the new centre.
                if (isClickShopMarker) {
                    llShopInfo.setVisibility(View.GONE);
                    isClickShopMarker = false;
                }
                updateView();
            }
        });


    }

    /**
     * Adds one marker per shop, with an icon chosen by type (every type other than TYPE_SHOP gets
     * the car icon). The coordinate strings must parse as doubles.
     */
    private void addShopMarker(List<ShopInfo> shopInfoList) {
        for (ShopInfo shopInfo : shopInfoList) {

            MarkerOptions markerOptions = new MarkerOptions();

            //定义Marker图标
            if (shopInfo.getType() == ApiConst.TYPE_SHOP) {
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.c_search_map_shop));
            } else {
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.c_search_map_car));
            }
            markerOptions.position(new LatLng(Double.parseDouble(shopInfo.getAddressLat()), Double.parseDouble(shopInfo.getAddressLon())));
            //Marker覆盖物
            Marker marker = aMap.addMarker(markerOptions);
            // Attaches the ShopInfo to the marker so that the click handler can get the shop back
            // from the marker alone.
            marker.setObject(shopInfo);
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    setShopDetail((ShopInfo) marker.getObject());
                    // Returning true marks the click as handled, so the map's own marker-click
                    // behaviour does not run.
                    return true;
                }
            });

            // Tracked so that a page-1 reload can remove these markers through clearShopMarker.
            shopMarkers.add(marker);
        }

    }

    List<Marker> shopMarkers = new ArrayList<>();

    /**
     * Removes every tracked marker from the map, frees it and stops tracking it.
     */
    void clearShopMarker() {
        for (Marker marker : shopMarkers) {
            marker.remove();
            marker.destroy();
        }
        shopMarkers.clear();
    }

    /**
     * True while the shop card is shown. The back button and camera moves check it to decide
     * whether to hide the card.
     */
    boolean isClickShopMarker = false;
    ShopInfo mShopInfo;

    private void setShopDetail(ShopInfo shopInfo) {
        if (shopInfo != null) {
            // Hides the list sheet so that the card is not covered, and records the shop's
            // position as the navigation destination.
            isClickShopMarker = true;
            mScrollLayout.setToExit();
            llShopInfo.setVisibility(View.VISIBLE);
            shopLatLng = new LatLng(Double.parseDouble(shopInfo.getAddressLat()), Double.parseDouble(shopInfo.getAddressLon()));
            mShopInfo = shopInfo;
            GlideUtils.load(mContext, shopInfo.getPicture(), ivShopPic);
            // Names of 11 or more characters are cut to their first 11.
            tvShopName.setText(shopInfo.getName().length() < 11 ? shopInfo.getName() : shopInfo.getName().substring(0, 11));
            tvShopScore.setText(shopInfo.getShopGrade());
            // A distance of 1 or more is shown with the km string. A smaller one is multiplied by
            // 1000 for the m string, so 0.35 shows as 350.
            tvShopDistance.setText(shopInfo.getDistance() >= 1 ? mContext.getString(R.string.km, shopInfo.getDistance()) : mContext.getString(R.string.m, shopInfo.getDistance() * 1000));
            tvShopVolume.setText(mContext.getString(R.string.volume, shopInfo.getVolume()));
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
//                是
                tvShopRest.setVisibility(View.GONE);
            } else {
                //否
                tvShopRest.setVisibility(View.VISIBLE);
            }

            // Estimated minutes at a speed of 40 per hour: a distance of 10 gives 15 minutes, and
            // 60 gives 90, which shows as 1.5 hours.
            float arriveTime = shopInfo.getDistance() / 40 * 60;

            tvArriveTime.setText(arriveTime < 60 ? getString(R.string.map_arrive_minite, arriveTime) : getString(R.string.map_arrive_hour, arriveTime / 60));
        }
    }


    @Override
    public void getShopListSuccess(List<ShopInfo> shopInfoList) {
        // Page 1 means a new query, so the list, the empty view and all markers are replaced.
        // Later pages append to the list and add markers.
        if (page == 1) {
            mAdapter.setEmptyView(R.layout.base_empty, mScrollRecyclerView);
            mAdapter.setNewData(shopInfoList);
            clearShopMarker();
            addShopMarker(shopInfoList);
        } else {
            if (!DataTransUtil.isCollectionEmpty(shopInfoList)) {
                mAdapter.loadMoreComplete();
                mAdapter.addData(shopInfoList);
                addShopMarker(shopInfoList);
            } else {
                mAdapter.loadMoreEnd();
                // No more data. Stepping back keeps page equal to the last page that actually
                // returned shops.
                page--;
            }
        }
    }

    @Override
    public void getSelectTypeSuccess(int status, List<SelectTypeBean.SelectTypeItem> selectTypeList) {
        initServeTypeWindow(selectTypeList);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        // Sends the same filters and centre that updateView sends, with only the page number
        // changed.
        mPresenter.getShopList(sp.getToken(), lat, lon, shopSort, shopType, DataTransUtil.convertListToString(selectServeIds), page);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();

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

    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
        @Override
        public void onChildScroll(int top) {
        }

        @Override
        public void onScrollProgressChanged(float currentProgress) {
            // Progress 0 shows the title bar. Anything above 0 and below 0.8 shows the nearby
            // label instead. From 0.8 to 1 the search card is also shown, while the title and
            // label keep their previous state.
            if (currentProgress >= 0) {
                if (currentProgress <= 0.0f) {
                    llTitle.setVisibility(View.VISIBLE);
                    tvNearby.setVisibility(View.GONE);
                    searchView.setVisibility(View.GONE);
                } else if (currentProgress < 0.8f) {
                    llTitle.setVisibility(View.GONE);
                    tvNearby.setVisibility(View.VISIBLE);
                    searchView.setVisibility(View.GONE);
                } else if (currentProgress <= 1.0f) {
                    searchView.setVisibility(View.VISIBLE);
                }
            }
            // Any sheet movement hides the footer. It returns only when a scroll settles in EXIT.
            if (mFootLayout.getVisibility() == View.VISIBLE) {
                mFootLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            Log.e("ShopMapAc", "onScrollFinished");
            if (currentStatus.equals(ScrollLayout.Status.EXIT)) {
                Log.e("ShopMapAc", "onScrollFinished EXIT");
                mFootLayout.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * The sort and shop-type popups are built on first use and then reused. The serve-type popup
     * is built when its options arrive.
     */
    PopupWindow sortPopupWindow, shopTypePopupWindow, serveTypePopupWindow;
    String shopSort, shopType;
    /**
     * Serve-type ids toggled in the serve popup, joined into one string for each shop query.
     */
    List<String> selectServeIds = new ArrayList<>();

    void showSortWindow() {
        tvSort.setSelected(true);
        // The first call builds the popup. Later calls only show it again, so selections made
        // earlier are kept.
        if (sortPopupWindow == null) {

            View v = LayoutInflater.from(mContext).inflate(R.layout.layout_arrival_order, null);
            RecyclerView rvList = v.findViewById(R.id.rv_list);
            ArrivalFilterAdapter arrivalFilterAdapter = new ArrivalFilterAdapter(R.layout.item_arrival_order, DataUtils.getShopSort());
            RecyclerViewHelper.initRecyclerViewV(mContext, rvList, true, arrivalFilterAdapter);

            arrivalFilterAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Single choice: every option is cleared before the tapped one is marked.
                for (ArrivalFilterBean arrivalFilterBean : arrivalFilterAdapter.getData()) {
                    arrivalFilterBean.setSelected(false);
                }
                arrivalFilterAdapter.getItem(position).setSelected(true);
                arrivalFilterAdapter.notifyDataSetChanged();
                tvSort.setText(arrivalFilterAdapter.getItem(position).getNameResId());

                sortPopupWindow.dismiss();
                // The chosen option's id becomes the sort sent with every query, and the list
                // reloads from page 1.
                shopSort = arrivalFilterAdapter.getItem(position).getId();
                updateView();

            });

            sortPopupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A transparent background combined with outside touchability lets a tap outside the
            // popup dismiss it.
            sortPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            sortPopupWindow.setOutsideTouchable(true);
            sortPopupWindow.setTouchable(true);
            // Dismissing the popup, by a choice or an outside tap, clears the tab's highlighted
            // state.
            sortPopupWindow.setOnDismissListener(()->tvSort.setSelected(false));
        }
        sortPopupWindow.showAsDropDown(filterView);


    }

    void showShopTypeWindow() {
        tvShopType.setSelected(true);
        if (shopTypePopupWindow == null) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.layout_arrival_order, null);
            RecyclerView rvList = v.findViewById(R.id.rv_list);
            // Same structure as the sort popup, but the options come from DataUtils.getShopType
            // and the choice is stored in shopType.
            ArrivalFilterAdapter arrivalFilterAdapter = new ArrivalFilterAdapter(R.layout.item_arrival_order, DataUtils.getShopType());
            RecyclerViewHelper.initRecyclerViewV(mContext, rvList, true, arrivalFilterAdapter);

            arrivalFilterAdapter.setOnItemClickListener((adapter, view, position) -> {
                for (ArrivalFilterBean arrivalFilterBean : arrivalFilterAdapter.getData()) {
                    arrivalFilterBean.setSelected(false);
                }
                arrivalFilterAdapter.getItem(position).setSelected(true);
                arrivalFilterAdapter.notifyDataSetChanged();
                tvShopType.setText(arrivalFilterAdapter.getItem(position).getNameResId());

                shopTypePopupWindow.dismiss();

                shopType = arrivalFilterAdapter.getItem(position).getId();
                updateView();
            });

            shopTypePopupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            shopTypePopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            shopTypePopupWindow.setOutsideTouchable(true);
            shopTypePopupWindow.setTouchable(true);
            shopTypePopupWindow.setOnDismissListener(()->tvShopType.setSelected(false));
        }
        shopTypePopupWindow.showAsDropDown(filterView);
    }

    void initServeTypeWindow(List<SelectTypeBean.SelectTypeItem> selectTypeList) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_arrival_serve, null);
        GridView gridView = v.findViewById(R.id.gridView);

        ServeProjectAdapter serveProjectAdapter = new ServeProjectAdapter(mContext, selectTypeList);
        gridView.setAdapter(serveProjectAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {

            // Multi-select toggle: the tapped item's did is added to or removed from
            // selectServeIds, and the list reloads after every tap.
            if (selectTypeList.get(position).isSelected()) {
                selectTypeList.get(position).setSelected(false);

                selectServeIds.remove(selectTypeList.get(position).getDid());
            } else {
                selectTypeList.get(position).setSelected(true);

                selectServeIds.add(selectTypeList.get(position).getDid());
            }
            serveProjectAdapter.notifyDataSetChanged();
            updateView();

        });

        // Reset clears every selection and all collected ids, then reloads with no serve filter.
        v.findViewById(R.id.tv_reset).setOnClickListener(view -> {
            for (SelectTypeBean.SelectTypeItem selectTypeItem : selectTypeList) {
                selectTypeItem.setSelected(false);
            }
            selectServeIds.clear();
            serveProjectAdapter.notifyDataSetChanged();
            updateView();
        });
        // Confirming only closes the popup, because each toggle has already reloaded the list.
        v.findViewById(R.id.tv_sure).setOnClickListener(view -> serveTypePopupWindow.dismiss());

        serveTypePopupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        serveTypePopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        serveTypePopupWindow.setOutsideTouchable(true);
        serveTypePopupWindow.setTouchable(true);
        serveTypePopupWindow.setOnDismissListener(()->tvServeType.setSelected(false));
    }

    /**
     * Every filter change and every camera move ends here. The page is reset to 1, so
     * getShopListSuccess replaces the data instead of appending it.
     */
    void updateView() {
        page = 1;
        mPresenter.getShopList(sp.getToken(), lat, lon, shopSort, shopType, DataTransUtil.convertListToString(selectServeIds), page);
    }


}
