/*
 * Lists the coupons that apply to an order and returns either the chosen coupon or an explicit "no
 * coupon" to the activity that started it. The launch type picks between the shop and system
 * coupon queries. It also comes back as the request code, so one caller can tell the two
 * selections apart. initViews builds the list with a "no use" header and sends the order bean from
 * the intent to the matching presenter query. refreshView then fills the list with the result.
 */
package com.zenrevex.c.ui.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.bean.SubmitShopOrderBean;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.SelectShopCouponPresenter;
import com.zenrevex.c.ui.adapter.SelectShopCouponAdapter;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.DataTransUtil;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.widget.TitleBar;

import java.util.List;

public class SelectShopCouponActivity extends LoadingBaseActivity<SelectShopCouponPresenter> implements BaseDataView<List<CouponBean.CouponItem>> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Holds the type from the latest actionStart and is shared by every instance; initViews takes
     * it from the intent (it outlives the process there) and reads it to pick the query.
     */
    static int mType;

    SelectShopCouponAdapter mAdapter;

    /**
     * type serves as both the request code and the query choice: SELECT_SHOP_COUPON loads shop
     * coupons, SELECT_SYSTEM_COUPON loads system coupons, and any other value loads nothing.
     */
    public static void actionStart(Context context, SubmitShopOrderBean orderBean, int type) {
        ((Activity) context).startActivityForResult(new Intent(context, SelectShopCouponActivity.class)
                .putExtra("data", orderBean).putExtra("type", type), type);
        // Assigned after the launch call, which only queues the new activity, so the value is
        // already in place when that activity's initViews runs.
        mType = type;
    }


    @Override
    protected SelectShopCouponPresenter createPresenter() {
        return new SelectShopCouponPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void initViews() {
        wTitle.setTitleText(R.string.coupon);
        mSwipeRefresh.setEnabled(false);
        mAdapter = new SelectShopCouponAdapter(R.layout.item_coupon_list);
        View headView = getLayoutInflater().inflate(R.layout.layout_select_coupon_head, null);
        TextView tvNoUse = headView.findViewById(R.id.tv_no_use);
        // Choosing "no use" finishes with RESULT_OK but no intent, so the caller gets null data.
        // The result code still separates this choice from a cancel.
        tvNoUse.setOnClickListener(v -> {
            if (!tvNoUse.isSelected()){
                tvNoUse.setSelected(true);
            }
            setResult(Activity.RESULT_OK);
            finish();
        });
        mAdapter.setHeaderView(headView);
        // Picking a coupon returns that row's coupon item under "data" and closes the screen.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent it = new Intent();
            it.putExtra("data", mAdapter.getItem(position));
            setResult(Activity.RESULT_OK, it);
            finish();
        });
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, mAdapter);
        // The order bean is read back from the launch extra and passed to whichever query runs,
        // unchanged.
        SubmitShopOrderBean orderBean = (SubmitShopOrderBean) getIntent().getSerializableExtra("data");
        mType = getIntent().getIntExtra("type", mType);
        switch (mType) {
            case IdentifierConst.SELECT_SHOP_COUPON:
                mPresenter.selectShopCoupon(sp.getToken(), orderBean);
                break;
            case IdentifierConst.SELECT_SYSTEM_COUPON:
                mPresenter.selectSystemCoupon(sp.getToken(), orderBean);
                break;
        }
        Log.e("SEGYHIU", DataTransUtil.parseBeanToJson(orderBean));
    }

    @Override
    public void refreshView(List<CouponBean.CouponItem> mData) {
        // Each result replaces the whole list rather than adding to it.
        mAdapter.setNewData(mData);
    }
}
