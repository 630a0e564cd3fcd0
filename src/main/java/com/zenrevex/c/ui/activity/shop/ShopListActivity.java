/*
 * Shows a paged list of shops that the user can narrow by shop type, sort order and a multi-select
 * set of serve items, each picked from a drop-down popup under the filter bar. onLocationGet
 * stores the coordinates and calls updateView, which goes back to page 1 and asks the presenter
 * for shops with the current filters. The presenter answers through getShopListSuccess, which
 * replaces the list for page 1 and appends for later pages requested by onLoadMoreRequested. Every
 * filter change also calls updateView, so the list is fetched again from the first page.
 */
package com.zenrevex.c.ui.activity.shop;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.ArrivalFilterBean;
import com.zenrevex.c.bean.SelectTypeBean;
import com.zenrevex.c.bean.ShopInfo;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.map.LocationTask;
import com.zenrevex.c.map.PositionEntity;
import com.zenrevex.c.presenter.impl.ArrivalPresenterImpl;
import com.zenrevex.c.ui.adapter.ArrivalFilterAdapter;
import com.zenrevex.c.ui.adapter.ArrivalShopAdapter;
import com.zenrevex.c.ui.adapter.ServeProjectAdapter;
import com.zenrevex.c.ui.view.ArrivalView;
import com.zenrevex.c.utils.DataTransUtil;
import com.zenrevex.c.utils.DataUtils;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.utils.helper.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view for shop and serve-type results, as the list adapter's load-more
 * listener and as the location task's callback target.
 */
public class ShopListActivity extends LoadingBaseActivity<ArrivalPresenterImpl> implements ArrivalView,
        BaseQuickAdapter.RequestLoadMoreListener, LocationTask.OnLocationGetListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.filter_view)
    View filterView;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_serve_type)
    TextView tvServeType;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    ArrivalShopAdapter mAdapter;
    LocationTask mLocationTask;
    /**
     * Page number of the last request: updateView resets it to 1, onLoadMoreRequested raises it,
     * and an empty later page lowers it again.
     */
    int page = 1;
    /**
     * Ids of the serve items currently ticked in the serve popup, joined by DataTransUtil into one
     * request parameter.
     */
    List<String> selectServeIds = new ArrayList<>();
    PopupWindow shopTypePopupWindow;
    PopupWindow sortPopupWindow;
    PopupWindow serveTypePopupWindow;

    /**
     * These stay 0 until onLocationGet fills them, so a filter change made before a position
     * arrives sends zero coordinates.
     */
    double lat = 0;
    double lon = 0;
    /**
     * Ids of the chosen sort and shop type. They are null until the user picks one in the matching
     * popup, and they are sent as they are.
     */
    String shopSort;
    String shopType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_arrival;
    }

    @Override
    protected void initViews() {
        // Registers this screen for a single location fix; the result arrives in onLocationGet,
        // which then loads the list.
        mLocationTask = LocationTask.getInstance(mContext);
        mLocationTask.setOnLocationGetListener(this);
        mLocationTask.startSingleLocate();
        mAdapter = new ArrivalShopAdapter(R.layout.item_shop_list);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, true, mAdapter, this);
        // Opens the detail screen that matches the shop's type; an item of any other type is
        // ignored.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getItem(position).getType() == ApiConst.TYPE_CAR_SHOP) {
                CarShopDetailActivity.actionStart(mContext, mAdapter.getItem(position).getSid());
            } else if (mAdapter.getItem(position).getType() == ApiConst.TYPE_SHOP) {
                ShopDetailActivity.actionStart(mContext, mAdapter.getItem(position).getSid());
            }
        });
        // Fetches the serve types. The reply reaches getSelectTypeSuccess, which builds the serve
        // popup.
        mPresenter.getSelectType(ApiConst.SERVE_TYPE);
    }

    /**
     * Restarts paging at page 1 with the current location and filters. The request is posted to
     * the refresh layout, which sets the spinner running first; getShopListSuccess stops the
     * spinner when page 1 arrives.
     */
    void updateView() {
        page = 1;
        mSwipeRefresh.post(() -> {
            mSwipeRefresh.setRefreshing(true);
            mPresenter.getShopList(sp.getToken(), lat, lon, shopSort, shopType, DataTransUtil.convertListToString(selectServeIds), page);
            Log.e("ShopListActivity",lat+"\n"+lon+"\n"+shopSort+"\n"+shopType+"\n"+DataTransUtil.convertListToString(selectServeIds)+"\n"+page);
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_shop_type, R.id.ll_sort, R.id.ll_serve_type, R.id.tv_search, R.id.iv_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.ll_shop_type:
                showShopTypeWindow();
                break;
            case R.id.ll_sort:
                showSortWindow();
                break;
            case R.id.ll_serve_type:
                // The serve popup exists only after getSelectTypeSuccess has run, so until then
                // this click does nothing.
                if (serveTypePopupWindow != null) {
                    tvServeType.setSelected(true);
                    serveTypePopupWindow.showAsDropDown(filterView);
                }
                break;
            case R.id.iv_map:
                startActivity(new Intent(mContext, ShopMapActivity.class));
                break;
        }
    }

    /**
     * Builds the sort popup on first use and reuses it afterwards, so its selection marks stay
     * between openings. The label is marked selected while the popup is open and cleared by the
     * dismiss listener.
     */
    void showSortWindow() {
        tvSort.setSelected(true);
        if (sortPopupWindow == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_arrival_order, null);
            RecyclerView rvList = view.findViewById(R.id.rv_list);
            ArrivalFilterAdapter adapter = new ArrivalFilterAdapter(R.layout.item_arrival_order, DataUtils.getShopSort());
            RecyclerViewHelper.initRecyclerViewV(mContext, rvList, true, adapter);
            adapter.setOnItemClickListener((baseAdapter, itemView, position) -> {
                // This is single choice: every option is cleared before the tapped one is marked.
                // For example, tapping the third option after the first leaves only the third
                // selected.
                for (ArrivalFilterBean bean : adapter.getData()) {
                    bean.setSelected(false);
                }
                adapter.getItem(position).setSelected(true);
                adapter.notifyDataSetChanged();
                // getNameResId gives a string resource, so the label shows the chosen option's
                // name.
                tvSort.setText(adapter.getItem(position).getNameResId());
                sortPopupWindow.dismiss();
                // The chosen id is stored before updateView so that the new request carries it.
                shopSort = adapter.getItem(position).getId();
                updateView();
            });

            // true makes the window focusable. The transparent background lets outside touches
            // close it.
            sortPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            sortPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            sortPopupWindow.setOutsideTouchable(true);
            sortPopupWindow.setTouchable(true);
            sortPopupWindow.setOnDismissListener(() -> {
                tvSort.setSelected(false);
            });
        }
        sortPopupWindow.showAsDropDown(filterView);
    }

    /**
     * Follows the same pattern as the sort popup: built once, single choice, and the chosen id
     * goes into shopType before the list is refetched.
     */
    void showShopTypeWindow() {
        tvShopType.setSelected(true);
        if (shopTypePopupWindow == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_arrival_order, null);
            RecyclerView rvList = view.findViewById(R.id.rv_list);
            ArrivalFilterAdapter adapter = new ArrivalFilterAdapter(R.layout.item_arrival_order, DataUtils.getShopType());
            RecyclerViewHelper.initRecyclerViewV(mContext, rvList, true, adapter);
            adapter.setOnItemClickListener((baseAdapter, itemView, position) -> {
                for (ArrivalFilterBean bean : adapter.getData()) {
                    bean.setSelected(false);
                }
                adapter.getItem(position).setSelected(true);
                adapter.notifyDataSetChanged();
                tvShopType.setText(adapter.getItem(position).getNameResId());
                shopTypePopupWindow.dismiss();
                shopType = adapter.getItem(position).getId();
                updateView();
            });

            shopTypePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            shopTypePopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            shopTypePopupWindow.setOutsideTouchable(true);
            shopTypePopupWindow.setTouchable(true);
            shopTypePopupWindow.setOnDismissListener(() -> {
                tvShopType.setSelected(false);
            });
        }
        shopTypePopupWindow.showAsDropDown(filterView);
    }

    /*服务项目弹窗：gridView支持多选和重置*/
    void initServeTypeWindow(List<SelectTypeBean.SelectTypeItem> selectTypeList) {
        // Builds a new serve popup from the given items on each call, replacing any earlier one in
        // serveTypePopupWindow. selectServeIds is not cleared here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_arrival_serve, null);
        GridView gridView = view.findViewById(R.id.gridView);
        ServeProjectAdapter serveProjectAdapter = new ServeProjectAdapter(mContext, selectTypeList);
        gridView.setAdapter(serveProjectAdapter);
        gridView.setOnItemClickListener((adapterView, v, i, l) -> {
            // A tap toggles an item. A ticked item is unticked and its id is removed from
            // selectServeIds; otherwise the item is ticked and its id is added. Each toggle
            // refetches page 1 at once, without waiting for the confirm button.
            if (selectTypeList.get(i).isSelected()) {
                selectTypeList.get(i).setSelected(false);
                selectServeIds.remove(selectTypeList.get(i).getDid());
            } else {
                selectTypeList.get(i).setSelected(true);
                selectServeIds.add(selectTypeList.get(i).getDid());
            }
            serveProjectAdapter.notifyDataSetChanged();
            updateView();
        });
        // Reset unticks every item, empties the id list and then refetches.
        view.findViewById(R.id.tv_reset).setOnClickListener(v -> {
            for (SelectTypeBean.SelectTypeItem item : selectTypeList) {
                item.setSelected(false);
            }
            selectServeIds.clear();
            serveProjectAdapter.notifyDataSetChanged();
            updateView();
        });
        // Confirm only closes the popup, because the list was already refreshed on each toggle.
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            serveTypePopupWindow.dismiss();
        });
        serveTypePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        serveTypePopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        serveTypePopupWindow.setOutsideTouchable(true);
        serveTypePopupWindow.setTouchable(true);
        serveTypePopupWindow.setOnDismissListener(() -> {
            tvServeType.setSelected(false);
        });
    }

    @Override
    protected ArrivalPresenterImpl createPresenter() {
        return new ArrivalPresenterImpl(this);
    }

    @Override
    public void getShopListSuccess(List<ShopInfo> shopList) {
        // Page 1 replaces the whole list and stops the refresh spinner, and the empty layout
        // appears when it holds no shops.
        if (page == 1) {
            mAdapter.setEmptyView(R.layout.base_empty, rvList);
            mAdapter.setNewData(shopList);
            mSwipeRefresh.setRefreshing(false);
        } else {
            // A later page that has shops is appended. An empty one ends load-more and steps page
            // back: if page 3 comes back empty, page returns to 2.
            if (!DataTransUtil.isCollectionEmpty(shopList)) {
                mAdapter.loadMoreComplete();
                mAdapter.addData(shopList);
            } else {
                mAdapter.loadMoreEnd();
                page--;
            }
        }
    }

    @Override
    public void getSelectTypeSuccess(int status, List<SelectTypeBean.SelectTypeItem> selectTypeList) {
        initServeTypeWindow(selectTypeList);
    }


    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, and getShopListSuccess lowers it again if that
        // page turns out empty.
        page++;
        mPresenter.getShopList(sp.getToken(), lat, lon, shopSort, shopType, DataTransUtil.convertListToString(selectServeIds), page);
    }


    /**
     * 定位成功信息回调
     */
    @Override
    public void onLocationGet(PositionEntity entity) {
        this.lat = entity.latitue;
        this.lon = entity.longitude;
        // Pull-to-refresh is wired here, after the coordinates are stored, so each later refresh
        // calls updateView with them.
        SwipeRefreshHelper.init(mSwipeRefresh, () -> updateView());
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared location task no longer calls back into this screen.
        mLocationTask.setOnLocationGetListener(null);
    }

}
