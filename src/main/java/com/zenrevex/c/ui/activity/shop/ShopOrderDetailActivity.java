/*
 * Shows one shop order, looked up by the order number in the launch intent, and offers the actions
 * its current status allows. initViews asks the presenter for the detail. getOrderDetailSuccess
 * fills the goods list, total and info rows, keeps the shop info, order info, order id and shop
 * phone in fields, and then calls setStateByStatus, which sets the bottom button and the title
 * bar's right text. onClick picks an action by comparing the text those views show, so the two
 * must stay in step. Presenter callbacks and main-thread EventBus events move the status on, and
 * cancelling goes through a reason list fetched from the presenter.
 */
package com.zenrevex.c.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.CancelShopOrderBean;
import com.zenrevex.c.bean.CreateShopOrderBean;
import com.zenrevex.c.bean.SelectTypeBean;
import com.zenrevex.c.bean.ShopOrderDetailBean;
import com.zenrevex.c.bean.ShopOrderInfoBean;
import com.zenrevex.c.bean.event.PublicEventBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.presenter.impl.ShopOrderDetailPresenterImpl;
import com.zenrevex.c.ui.activity.MainActivity;
import com.zenrevex.c.ui.adapter.ShopOrderDetailAdapter;
import com.zenrevex.c.ui.adapter.ShopOrderInfoAdapter;
import com.zenrevex.c.ui.view.ShopOrderDetailView;
import com.zenrevex.c.utils.CommonUtil;
import com.zenrevex.c.utils.SpannableBuilder;
import com.zenrevex.c.utils.dialog.CancelReasonDialog;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：门店—订单详情
 */
public class ShopOrderDetailActivity extends LoadingBaseActivity<ShopOrderDetailPresenterImpl> implements ShopOrderDetailView {
    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.lv_order_info)
    RecyclerView lvOrderInfo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_option)
    TextView tvOption;
    /**
     * Set from the detail response and null until getOrderDetailSuccess runs; startPay, the
     * comment action and setStateByStatus all read it.
     */
    ShopOrderDetailBean.ShopInfo mShopInfo;
    /**
     * Holds the live status: setStateByStatus writes each new status back into it, and it stays
     * null until the first detail arrives.
     */
    ShopOrderDetailBean.ShopOrderInfo mShopOrderInfo;
    /**
     * Order number from the launch intent's "data" extra; every detail request reuses it and event
     * payloads are compared with it.
     */
    String orderNo;
    /**
     * Shop phone from the detail, dialled by the call icon.
     */
    String mobile;
    /**
     * Order id from the detail, sent with the serve-finish request.
     */
    String orderId;

    /**
     * Puts the order number under the "data" key that initViews reads back.
     */
    public static void actionStart(Context context, String orderNo) {
        context.startActivity(new Intent(context, ShopOrderDetailActivity.class).putExtra("data", orderNo));
    }


    @Override
    protected ShopOrderDetailPresenterImpl createPresenter() {
        return new ShopOrderDetailPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_order_detail;
    }

    @Override
    protected void initViews() {
        orderNo = getIntent().getStringExtra("data");
        // The result arrives later in getOrderDetailSuccess, and mShopOrderInfo stays null until
        // then.
        mPresenter.getOrderDetail(sp.getToken(), orderNo);
        Log.e("ShopOrderDetailActivity", orderNo);
        // Lets acceptOrderEvent receive the take, refuse and finish events.
        registerEventBus(this);
    }


    @Override
    public void getOrderDetailSuccess(ShopOrderDetailBean shopOrderDetail) {
        // The number shown comes from the intent, not from the response.
        tvOrderNo.setText(getString(R.string.order_no, orderNo));
        //商品
        ShopOrderDetailAdapter serveAdapter = new ShopOrderDetailAdapter(R.layout.item_serve_detail, shopOrderDetail.getItems());
        // The header is inflated without a parent and sits above the goods rows.
        serveAdapter.setHeaderView(getLayoutInflater().inflate(R.layout.layout_serve_head, null));
        RecyclerViewHelper.initRecyclerViewV(mContext, rvGoods, serveAdapter);
        mShopInfo = shopOrderDetail.getShopInfo();
        mShopOrderInfo = shopOrderDetail.getOrderInfo();
        // Kept separately because the serve-finish request sends this id.
        orderId = mShopOrderInfo.getId();
        List<ShopOrderInfoBean> infoList = new ArrayList<>();
        // Rows go in display order: shop name, address, remark, appointment time, create time,
        // then any optional rows whose text is non-empty.
        infoList.add(new ShopOrderInfoBean(mShopInfo.getName(), R.drawable.c_car_order_shop));

        // Door orders show the order price plus the outside fee and the delivery address on the
        // order; other orders show the price alone and the shop's address.
        if (mShopOrderInfo.getOrderType() == ApiConst.TAG_DOOR_ORDER) {//配送上门单
            wTitle.setTitleText(R.string.door_order);
            tvTotal.setText(getString(R.string.shop_order_total, mShopOrderInfo.getOrderPrice(), mShopOrderInfo.getOutFee()));
            infoList.add(new ShopOrderInfoBean(getString(R.string.s_o_addr, mShopOrderInfo.getAddress())));
        } else {
            wTitle.setTitleText(R.string.arrival_order);
            tvTotal.setText(getString(R.string.so_order_total, mShopOrderInfo.getOrderPrice()));
            infoList.add(new ShopOrderInfoBean(mShopInfo.getAddress(), R.drawable.car_shop_address));
        }
        //备注
        infoList.add(new ShopOrderInfoBean(SpannableBuilder.create(mContext)
                .append(getString(R.string.s_o_remark, TextUtils.isEmpty(mShopOrderInfo.getRemark()) ? "--" : mShopOrderInfo.getRemark()), R.dimen.sp12, R.color.colorPrimary)
                .build()));
        //预约到店时间
        infoList.add(new ShopOrderInfoBean(SpannableBuilder.create(mContext)
                .append(getString(R.string.s_o_appoint), R.dimen.sp12, R.color.gray_666)
                .append(mShopOrderInfo.getAppointmentTime(), R.dimen.sp12, R.color.colorPrimary)
                .build()));
        //下单时间
        infoList.add(new ShopOrderInfoBean(SpannableBuilder.create(mContext)
                .append(getString(R.string.s_o_order_time), R.dimen.sp12, R.color.gray_666)
                .append(mShopOrderInfo.getCreateTime(), R.dimen.sp12, R.color.colorPrimary)
                .build()));
        //完成时间
        if (!TextUtils.isEmpty(mShopOrderInfo.getEndTime()))
            infoList.add(new ShopOrderInfoBean(SpannableBuilder.create(mContext)
                    .append(getString(R.string.s_o_finish_time), R.dimen.sp12, R.color.gray_666)
                    .append(mShopOrderInfo.getEndTime(), R.dimen.sp12, R.color.colorPrimary)
                    .build()));
        //支付方式
        if (!TextUtils.isEmpty(mShopOrderInfo.getPaymentType()))
            infoList.add(new ShopOrderInfoBean(getString(R.string.s_o_pay_type, mShopOrderInfo.getPaymentType())));
        //实付
        if (!TextUtils.isEmpty(mShopOrderInfo.getPayment()))
            infoList.add(new ShopOrderInfoBean(getString(R.string.s_o_pay_money, mShopOrderInfo.getPayment())));
        //优惠券
        if (!TextUtils.isEmpty(mShopOrderInfo.getSaleAmount()))
            infoList.add(new ShopOrderInfoBean(getString(R.string.s_o_coupon_money, mShopOrderInfo.getSaleAmount())));
        // For example, an arrival order with no end time, payment type, payment or sale amount
        // gets five rows: name, shop address, remark, appointment and create time.
        ShopOrderInfoAdapter infoAdapter = new ShopOrderInfoAdapter(R.layout.item_shop_order_info, infoList);
        RecyclerViewHelper.initRecyclerViewV(mContext, lvOrderInfo, infoAdapter);
        //设置联系门店
        mobile = mShopInfo.getMobile();
        //设置状态
        setStateByStatus(mShopOrderInfo.getStatus());

    }

    @Override
    public void sureServeFinishSuccess() {
        // Only a local change: the order is marked finished without loading the detail again,
        // which hides the bottom bar and may offer the comment action.
        setStateByStatus(ApiConst.SHOP_ORDER_FINISH);
    }

    @Override
    public void cancelOrderSuccess() {
        // Goes through onBackPressed so that the same choice between MainActivity and finish
        // applies after a cancel.
        onBackPressed();
    }

    @Override
    public void getSelectTypeSuccess(int status, List<SelectTypeBean.SelectTypeItem> selectTypeList) {
        // The status argument is not used; the dialog returns a reason type and description, which
        // are sent with the order id.
        new CancelReasonDialog(mContext, selectTypeList, (reasonType, reasonDesc) -> {
            mPresenter.cancelOrder(sp.getToken(), new CancelShopOrderBean(mShopOrderInfo.getId(), reasonType, reasonDesc));
        }).show();
    }

    /**
     * One handler for the back icon, the title's right text, the call icon and the bottom button.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_call, R.id.tv_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                // setStateByStatus sets this text, so it picks the action: cancel while waiting,
                // comment for a finished order not yet rated, nothing when empty.
                String rightText = wTitle.getRightTextView().getText().toString();
                //取消订单
                if (rightText.equals(getString(R.string.cancel_order_btn)))
                    new AlertDialog.Builder(ShopOrderDetailActivity.this)
                            .setMessage(R.string.sure_cancel_order)
                            .setPositiveButton(R.string.continue_wait, (dialog1, which) -> {
                                // The positive button keeps the order.
                                dialog1.dismiss();
                            })
                            .setNegativeButton(R.string.cancel_order, (dialog1, which) -> {
                                // Only fetches the reasons; the cancel request is sent from
                                // getSelectTypeSuccess once a reason is chosen.
                                mPresenter.getSelectType(ApiConst.CANCEL_ORDER_REASON);
                                dialog1.dismiss();
                            })
                            .show();
                //评价门店
                else if (rightText.equals(getString(R.string.s_comment))) {
                    // Gives the comment screen the shop id, order id, shop name and picture.
                    ShopOrderCommentActivity.actionStart(mContext, mShopOrderInfo.getShopId(), mShopOrderInfo.getId(), mShopInfo.getName(), mShopInfo.getPicture());
                }
                break;

            case R.id.iv_call:
                // mobile is set only once the detail has loaded, and setStateByStatus shows this
                // icon only in the serve and confirm states.
                CommonUtil.startCallPhone(mContext, mobile);
                break;
            case R.id.tv_option:
                // Serve-finish sends the confirm request and go-pay opens payment; the refused,
                // waiting-to-take and cancelled texts do nothing.
                String text = tvOption.getText().toString();
                if (text.equals(getString(R.string.shop_order_serve_finsih)))
                    mPresenter.sureServeFinish(sp.getToken(), orderId);
                //去支付
                else if (text.equals(getString(R.string.so_order_go_pay)))
                    startPay();
                break;
        }
    }

    /**
     * 根据状态设置信息
     *
     * @param status
     */
    void setStateByStatus(int status) {
        // The status is stored first, and the switch reads the stored value, so later clicks and
        // startPay see the new state.
        mShopOrderInfo.setStatus(status);
        // Cleared first so that only the cases below that set it show an action; cancelled, for
        // example, leaves it empty.
        wTitle.setRightText("");
        // A status not listed changes nothing else, and no case hides the call icon once it is
        // shown.
        switch (mShopOrderInfo.getStatus()) {
            // A grey button with text only: no click branch matches it.
            case ApiConst.SHOP_ORDER_REFUSE:
                llBottom.setVisibility(View.VISIBLE);
                tvOption.setText(R.string.shop_order_refuse);
                tvOption.setBackgroundResource(R.color.gray_cc);
                break;
            // The order can still be cancelled while the shop has not taken it.
            case ApiConst.SHOP_ORDER_WAIT_TAKE:
                llBottom.setVisibility(View.VISIBLE);
                tvOption.setText(R.string.wait_take_order);
                tvOption.setBackgroundResource(R.color.gray_cc);
                wTitle.setRightText(R.string.cancel_order_btn);
                break;
            // The only state whose bottom text makes onClick call startPay.
            case ApiConst.SHOP_ORDER_WAIT_PAY:
                llBottom.setVisibility(View.VISIBLE);
                tvOption.setText(R.string.so_order_go_pay);
                tvOption.setBackgroundResource(R.color.colorPrimary);
                wTitle.setRightText(R.string.cancel_order_btn);
                break;
            case ApiConst.SHOP_ORDER_WAIT_SERVE:
            // Both serve states show the call icon, the serve-finish button and the cancel option.
            case ApiConst.SHOP_ORDER_DISTRIBUTED:
                llBottom.setVisibility(View.VISIBLE);
                ivCall.setVisibility(View.VISIBLE);
                tvOption.setBackgroundResource(R.color.colorPrimary);
                tvOption.setText(R.string.shop_order_serve_finsih);
                wTitle.setRightText(R.string.cancel_order_btn);

                break;
            // Same as the serve states but with no cancel option in the title.
            case ApiConst.SHOP_ORDER_WAIT_SURE:
                llBottom.setVisibility(View.VISIBLE);
                tvOption.setBackgroundResource(R.color.colorPrimary);
                ivCall.setVisibility(View.VISIBLE);
                tvOption.setText(R.string.shop_order_serve_finsih);

                break;
            case ApiConst.SHOP_ORDER_CANCEL:
                llBottom.setVisibility(View.VISIBLE);
                tvOption.setText(R.string.shop_order_cancel);
                tvOption.setBackgroundResource(R.color.gray_cc);
                break;
            case ApiConst.SHOP_ORDER_FINISH:
                // The bottom bar is hidden, and the comment option appears only when the appraise
                // flag is 0.
                llBottom.setVisibility(View.GONE);
                if (mShopOrderInfo.getIsAppraiseB() == 0)
                    wTitle.setRightText(R.string.s_comment);
                break;
        }

    }

    /**
     * 接收点击接受订单通知
     *
     * @param publicEventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptOrderEvent(PublicEventBean publicEventBean) {
        // The TAKE_SHOP_ORDER_CODE payload is JSON that carries orderNo. The
        // SHOP_REFUSE_ORDER_CODE and SHOP_FINISH_ORDER_CODE payloads are the bare order number. Events for other orders are ignored. Before the first detail has
        // arrived the detail is asked for again, and it shows the status the event announced.
        if (mShopOrderInfo == null) {
            // The refetched detail goes through getOrderDetailSuccess, which sets the state from
            // the status in the response.
            mPresenter.getOrderDetail(sp.getToken(), orderNo);
            return;
        }
        switch (publicEventBean.code) {
            case ApiConst.TAKE_SHOP_ORDER_CODE:
                try {
                    // getString throws JSONException when orderNo is missing; that case, like
                    // malformed JSON, is caught and only printed.
                    String no = new JSONObject(publicEventBean.msg).getString("orderNo");
                    if (no.equals(orderNo)) {
                        // Switches to waiting-to-pay locally and opens payment at once, without
                        // loading the detail again.
                        setStateByStatus(ApiConst.SHOP_ORDER_WAIT_PAY);
                        //直接跳转支付
                        startPay();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case ApiConst.SHOP_REFUSE_ORDER_CODE:
                //订单拒绝
                if (publicEventBean.msg.equals(orderNo)) {
                    // Only a local change; the refused state offers no further action.
                    setStateByStatus(ApiConst.SHOP_ORDER_REFUSE);
                }
                break;
            case ApiConst.SHOP_FINISH_ORDER_CODE:
                //订单完成
                if (publicEventBean.msg.equals(orderNo)) {
                    // SHOP_ORDER_WAIT_SURE shows the serve-finish button so the user can confirm
                    // completion.
                    setStateByStatus(ApiConst.SHOP_ORDER_WAIT_SURE);
                }
                break;

        }
    }

    /**
     * 去支付
     */
    void startPay() {
        // Filled from the loaded order and shop, so the payment is the amount from the last detail
        // load.
        CreateShopOrderBean.CreateShopOrderData createOrderData = new CreateShopOrderBean.CreateShopOrderData();
        createOrderData.setOrderNo(orderNo);
        createOrderData.setId(mShopOrderInfo.getId());
        createOrderData.setShopName(mShopInfo.getName());
        createOrderData.setShopPic(mShopInfo.getPicture());
        createOrderData.setPayment(mShopOrderInfo.getPayment());
        // Tags the launch with TAG_ODER_DETAIL_PAY, the order-detail source constant.
        PayShopOrderActivity.actionStart(mContext, createOrderData, ApiConst.TAG_ODER_DETAIL_PAY);
    }

    /**
     * When TAG_ODER_PAY_FROM is TAG_SUBMIT_ODER_PAY, back goes to MainActivity. CLEAR_TOP closes
     * the activities above it, this one included, so finish is not called in that branch.
     */
    @Override
    public void onBackPressed() {
        //需要跳回首页
        if (ApiConst.TAG_ODER_PAY_FROM == ApiConst.TAG_SUBMIT_ODER_PAY) {
            // The route depends on ApiConst, not on this screen's intent.
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("ShopOrderDetail", "onNewIntent");
        // The new intent is not read, so the stored orderNo is loaded again even when another
        // number was passed.
        mPresenter.getOrderDetail(sp.getToken(), orderNo);
    }
}
