/*
 * Lists the user's rescue orders in pages, grouped under an unfinished header and a finished
 * header, and routes a tap by the order's status. Each resume and each successful cancel reloads
 * from page 1. Load-more requests the next page, and an empty page rolls `page` back and ends
 * paging. Tapping a created order offers to cancel it, and any other tap asks the presenter for
 * details. The status saved on tap then decides which screen opens when the details arrive.
 */
package com.zenrevex.c.ui.activity.rescue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.CommonOrderBean;
import com.zenrevex.c.bean.RescueOrderListBean;
import com.zenrevex.c.bean.RescueOrderSectionBean;
import com.zenrevex.c.bean.SelectTypeBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.presenter.impl.RescueOrderListPresenterImpl;
import com.zenrevex.c.ui.activity.InvoiceListActivity;
import com.zenrevex.c.ui.adapter.RescueOrderAdapter;
import com.zenrevex.c.ui.view.RescueOrderView;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;

import java.util.List;

/**
 * 描述：救援订单列表
 */
public class RescueOrderListActivity extends LoadingBaseActivity<RescueOrderListPresenterImpl> implements
        RescueOrderView, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Holds section beans: header rows have `isHeader` set, and order rows carry the list item in
     * `t`.
     */
    RescueOrderAdapter orderAdapter;
    /**
     * Last page requested; it is raised before a load-more request and lowered again if that page
     * comes back empty.
     */
    int page = 1;

    /**
     * Record whether each section header is already in the list, so a header is added only once;
     * page 1 resets both.
     */
    boolean haveUnFinish, haveFinish;
    /**
     * Status of the last tapped order, saved in onItemClick and read when the details response
     * arrives, so a tap must come before that callback.
     */
    int status;

    @Override
    protected RescueOrderListPresenterImpl createPresenter() {
        return new RescueOrderListPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rescue_order_list;
    }

    @Override
    protected void initViews() {
        // Starts with no data; rows are only added by getOrderListSuccess.
        orderAdapter = new RescueOrderAdapter(R.layout.item_rescue_order,
                R.layout.layout_rescue_order_head, null);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, orderAdapter);
        orderAdapter.setOnLoadMoreListener(this);
        orderAdapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.tv_right)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(mContext, InvoiceListActivity.class));
                break;
        }
    }

    @Override
    public void getOrderListSuccess(RescueOrderListBean.RescueOrderMap rescueOrderMap) {
        // A first page replaces everything, and the empty layout appears if neither section adds
        // rows.
        if (page == 1) {
            haveUnFinish = false;
            haveFinish = false;
            orderAdapter.setNewData(null);
            orderAdapter.setEmptyView(R.layout.base_empty, rvList);
        } else {
            // Past page one, a page with no orders ends paging; page is stepped back to the last
            // page that returned data.
            if ((rescueOrderMap.getUnFinish() == null || rescueOrderMap.getUnFinish().size() < 1)
                    && (rescueOrderMap.getFinish() == null || rescueOrderMap.getFinish().size() < 1)) {
                orderAdapter.loadMoreEnd();
                page -= 1;
                return;
            } else {
                orderAdapter.loadMoreComplete();
            }
        }

        // The unfinished header is added with the first batch that has unfinished orders, then
        // that batch's rows follow it.
        if (rescueOrderMap.getUnFinish() != null && rescueOrderMap.getUnFinish().size() > 0) {
            if (!haveUnFinish) {
                orderAdapter.addData(new RescueOrderSectionBean(true, "未完成订单"));
                haveUnFinish = true;
            }

            for (RescueOrderListBean.RescueOrderListItem rescueOrderListItem : rescueOrderMap.getUnFinish()) {
                orderAdapter.addData(new RescueOrderSectionBean(rescueOrderListItem));
            }
        }

        // The same handling as above applies to finished orders and their header.
        if (rescueOrderMap.getFinish() != null && rescueOrderMap.getFinish().size() > 0) {
            if (!haveFinish) {
                orderAdapter.addData(new RescueOrderSectionBean(true, "已完成订单"));
                haveFinish = true;
            }

            for (RescueOrderListBean.RescueOrderListItem rescueOrderListItem : rescueOrderMap.getFinish()) {
                orderAdapter.addData(new RescueOrderSectionBean(rescueOrderListItem));
            }
        }
    }

    /**
     * Intentionally empty; this screen does nothing with the select-type result.
     */
    @Override
    public void getSelectTypeSuccess(int status, List<SelectTypeBean.SelectTypeItem> selectTypeList) {

    }

    /**
     * Chooses the next screen from the status saved at tap time, not from the returned bean.
     * Created orders do nothing here, because taps on them open the cancel dialog instead. Any
     * status not listed opens the completed-order detail.
     */
    @Override
    public void getOrderDetailSuccess(CommonOrderBean commonOrderBean) {
        switch (status) {
            case ApiConst.STATUS_ORDER_ABNORMAL:
                showToast("订单异常");
                break;
            case ApiConst.STATUS_ORDER_CREATE:
                break;
            case ApiConst.STATUS_ORDER_UNPAIDOUTFEE:
                PayCarFareActivity.actionStart(mContext, commonOrderBean);
                break;
            case ApiConst.STATUS_ORDER_PAIDOUTFEE:
                InServiceActivity.actionStart(mContext, commonOrderBean);
                break;
            case ApiConst.STATUS_ORDER_ARRIVED:
                InServiceActivity.actionStartArrived(mContext, commonOrderBean);
                break;
            case ApiConst.STATUS_ORDER_UNPAIDSERVICEFEE:
                PayServiceActivity.actionStart(mContext, commonOrderBean);
                break;
            case ApiConst.STATUS_ORDER_PAIDSERVICEFEE:
                ServeFinishActivity.actionStart(mContext, commonOrderBean);
                break;
            default:
                CompletedOrderDetailActivity.actionStart(mContext, commonOrderBean);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // From page 2, an empty response brings this back to 2 and stops further load-more calls.
        page += 1;
        mPresenter.getOrderList(sp.getToken(), page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Section headers carry no order.
        if (orderAdapter.getItem(position).isHeader) {
            return;
        }
        status = orderAdapter.getItem(position).t.getStatus();
        String orderNo = orderAdapter.getItem(position).t.getOrderNo();

        // Created orders are not opened; the user is asked whether to cancel instead.
        if (status == ApiConst.STATUS_ORDER_CREATE) {
            showCancelDialog(orderNo);
        } else {
            mPresenter.getOrderDetail(sp.getToken(), orderNo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every return to this screen reloads from the first page, so statuses changed on other
        // screens show up.
        page = 1;
        mPresenter.getOrderList(sp.getToken(), page);
    }

    void showCancelDialog(String orderNo) {
        // Confirming calls cancelOrder with the fixed extra arguments shown; success comes back
        // through cancelOrderSuccess.
        new AlertDialog.Builder(mContext)
                .setMessage("是否取消订单")
                .setPositiveButton("确定", (dialogInterface, i) -> mPresenter.cancelOrder(sp.getToken(),
                        orderNo, "0", ""))
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .create()
                .show();
    }

    @Override
    public void cancelOrderSuccess() {
        // Reloads from page 1 so the cancelled order shows its new state.
        page = 1;
        mPresenter.getOrderList(sp.getToken(), page);
    }
}
