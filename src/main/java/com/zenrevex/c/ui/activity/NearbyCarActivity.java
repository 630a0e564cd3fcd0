/*
 * Lists cars near a location chosen by the caller and lets the user phone one. actionStart puts a
 * LatLonPoint under "data", and initViews reads it and asks the presenter once for nearby cars
 * using the token, latitude and longitude. The presenter answers through refreshView.
 * Pull-to-refresh is disabled, so the list loads only once per screen.
 */
package com.zenrevex.c.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.NearbyCarBean;
import com.zenrevex.c.presenter.impl.NearbyCarPresenter;
import com.zenrevex.c.ui.adapter.NearbyShopAdapter;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.CommonUtil;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.widget.TitleBar;

import java.util.List;

public class NearbyCarActivity extends LoadingBaseActivity<NearbyCarPresenter> implements BaseDataView<List<NearbyCarBean.NearbyCarItem>> {
    public static void actionStart(Context context, LatLonPoint searchLatlonPoint) {
        context.startActivity(new Intent(context, NearbyCarActivity.class).putExtra("data", searchLatlonPoint));
    }

    @Override
    protected NearbyCarPresenter createPresenter() {
        return new NearbyCarPresenter(this);
    }

    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    NearbyShopAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void initViews() {
        wTitle.setTitleText(R.string.nearby_car);
        // This needs the "data" extra set by actionStart, because getParcelableExtra returns null
        // when the extra is absent and the coordinates are read from it below.
        LatLonPoint searchLatlonPoint = getIntent().getParcelableExtra("data");
        mAdapter = new NearbyShopAdapter(R.layout.item_nearby_shop);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, true, mAdapter);
        // Any child click in a row dials that item's mobile number.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> CommonUtil.startCallPhone(mContext, mAdapter.getItem(position).getMobile()));
        mSwipeRefresh.setEnabled(false);
        mPresenter.getNearbyCar(sp.getToken(), searchLatlonPoint.getLatitude(), searchLatlonPoint.getLongitude());
    }

    @Override
    public void refreshView(List<NearbyCarBean.NearbyCarItem> mData) {
        // The empty view is attached only when data arrives, so an empty result shows the
        // base_empty layout.
        mAdapter.setEmptyView(R.layout.base_empty, rvList);
        mAdapter.setNewData(mData);
    }
}
