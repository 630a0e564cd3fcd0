/*
 * Shows the itemised service fee of an order passed in as the "data" extra, and takes payment by
 * WeChat, Alipay or member card, or by coupon alone when the coupon brings the total to zero.
 * updateData copies the order's payable total, coupon and detail list onto the views and sets
 * isNeedPay, which picks the confirm path. It runs at start and again whenever an EventBus message
 * brings a new quotation. Member card, coupon-only and Alipay success, and a relaunch with
 * CLEAR_TOP, all go through paySuccess to ServeFinishActivity. Back opens a dialog that either
 * cancels the order with a reason or just closes.
 */
package com.zenrevex.c.ui.activity.rescue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.alipay.AlipayUtil;
import com.zenrevex.c.alipay.OnAlipayPayInterface;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.CommonOrderBean;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.bean.SelectTypeBean;
import com.zenrevex.c.bean.WxPayBean;
import com.zenrevex.c.bean.event.PublicEventBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.PayServicePresenterImpl;
import com.zenrevex.c.tts.SpeakVoiceUtil;
import com.zenrevex.c.ui.activity.SelectCouponActivity;
import com.zenrevex.c.ui.adapter.ServeDetailAdapter;
import com.zenrevex.c.ui.view.PayServiceView;
import com.zenrevex.c.utils.WXPayUtil;
import com.zenrevex.c.utils.dialog.CancelReasonDialog;
import com.zenrevex.c.utils.dialog.DialogOnClickListener;
import com.zenrevex.c.utils.dialog.NormalAlertDialog;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayServiceActivity extends LoadingBaseActivity<PayServicePresenterImpl>
    implements PayServiceView, OnAlipayPayInterface {

    /**
     * Log tag used when printing incoming quotation messages.
     */
    public String TAG = "PayServiceActivity";

    public static void actionStart(Context context, CommonOrderBean order) {
        context.startActivity(new Intent(context, PayServiceActivity.class).putExtra("data", order));
    }

    CommonOrderBean commonOrderBean;

    @Override protected int getLayoutId() {
        return R.layout.activity_pay_service;
    }

    @Override protected PayServicePresenterImpl createPresenter() {
        return new PayServicePresenterImpl(this);
    }

    @BindView(R.id.tv_remark) TextView tvRemark;
    @BindView(R.id.tv_order_sn) TextView tvOrderSn;
    @BindView(R.id.radioGroup) RadioGroup radioGroup;
    @BindView(R.id.tv_coupon) TextView tvCoupon;
    @BindView(R.id.tv_sure) TextView tvSure;


    @BindView(R.id.rv_list) RecyclerView rvList;
    ServeDetailAdapter mAdapter;

    private AlipayUtil onAlipayPay;
    String orderNo;

    @Override protected void initViews() {
        // Requires the "data" extra, because the order is dereferenced a few lines later.
        commonOrderBean = (CommonOrderBean) getIntent().getSerializableExtra("data");

        // Registers the screen on the EventBus so getMsgEvent receives quotation messages;
        // onDestroy unregisters it.
        registerEventBus(this);
        mAdapter = new ServeDetailAdapter(R.layout.item_serve_detail);
        // The header is inflated without a parent and shown above the detail rows.
        mAdapter.setHeaderView(getLayoutInflater().inflate(R.layout.layout_serve_head, null));
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, mAdapter);

        tvRemark.setText(getString(R.string.pay_service_detail, commonOrderBean.getDriver()));

        orderNo = commonOrderBean.getOrderNo();
        tvOrderSn.setText(getString(R.string.order_no, orderNo));

        updateData();
        mPresenter.getSelectType(ApiConst.CANCEL_ORDER_REASON);
        onAlipayPay = new AlipayUtil(this);
        onAlipayPay.setOnAlipayPayInterface(this);
    }

    /**
     * Re-reads the order every time, so it also resets couponId to the order's cidService and
     * replaces any coupon chosen on this screen since the last refresh. A total of "0" sets
     * isNeedPay to false. A total that Float.valueOf cannot parse throws.
     */
    void updateData() {
        tvSure.setText(getString(R.string.outFee_sure, commonOrderBean.getRealityOrderTotal()));
        couponId = commonOrderBean.getCidService();
        if(Float.valueOf(commonOrderBean.getRealityOrderTotal())>0){
            isNeedPay=true;
        }else{
            isNeedPay=false;
        }
        if(!TextUtils.isEmpty(couponId)){
            tvCoupon.setText(commonOrderBean.getCouponNameService());
        }else{
            tvCoupon.setText(R.string.coupon_no_use);
        }
        mAdapter.setNewData(commonOrderBean.getOrderDetail());
    }

    /**
     * When true, confirm goes through pay(); when false, the order is settled with couponId alone.
     * Any returned coupon result forces it back to true.
     */
    boolean isNeedPay = true;

    @OnClick({ R.id.iv_back, R.id.tv_right, R.id.ll_coupon, R.id.tv_sure })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_coupon:
                SelectCouponActivity.actionStart(mContext, IdentifierConst.TYPE_SERVE_FEE);
                break;
            case R.id.tv_right:
                // Sends submitAgainC for this order; the screen does not change here.
                mPresenter.submitAgainC(sp.getToken(), orderNo);

                break;
            case R.id.tv_sure:
                if(isNeedPay){
                    pay();
                }else{
                    mPresenter.couponPayServiceFee(sp.getToken(),orderNo,couponId);
                }
                break;
        }

    }

    /**
     * super is not called, so back only opens the leave dialog.
     */
    @Override public void onBackPressed() {
        showCancelPayDialog();
    }

    /**
     * The left button leads to cancelling with a reason. The right button closes the screen
     * without cancelling. The cancel button only dismisses.
     */
    void showCancelPayDialog() {
        new NormalAlertDialog.Builder(mContext).setTitleText(commonOrderBean.getDriver() + getString(R.string.unpay_title))
            .setLeftButtonText(R.string.cancel_order_btn)
            .setRightButtonText(R.string.cancel_pay_btn)
            .setOnclickListener(new DialogOnClickListener() {
                @Override public void clickLeftButton(Dialog dialog, View v) {
                    showCancelReasonDialog();
                    dialog.dismiss();
                }

                @Override public void clickRightButton(Dialog dialog, View v) {
                    finish();
                    dialog.dismiss();
                }

                @Override public void clickCancelButton(Dialog dialog, View v) {
                    dialog.dismiss();
                }
            }).build().show();
    }

    /**
     * Stays null until getSelectTypeSuccess runs.
     */
    List<SelectTypeBean.SelectTypeItem> reasonList;

    void showCancelReasonDialog() {
        new CancelReasonDialog(mContext, reasonList, (reasonType, reasonDesc) -> {
            mPresenter.cancelOrder(sp.getToken(), commonOrderBean.getOrderNo(), reasonType, reasonDesc);
        }).show();
    }

    /**
     * Handles only the two quotation codes; other codes are ignored. The message is a JSON object:
     * its "orderTotal" becomes both the listed and the payable total, and its "orderDetail"
     * replaces the detail list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void getMsgEvent(PublicEventBean publicEventBean) {
        if (publicEventBean.code == ApiConst.B_REQUOTATION_CODE || publicEventBean.code == ApiConst.SERVE_FEE_CODE) {
            SpeakVoiceUtil.getInstance(getApplicationContext()).speak(getString(R.string.pay_service_speak));
            Log.e(TAG, publicEventBean.msg);

            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(publicEventBean.msg);
                commonOrderBean.setOrderTotal(jsonObject.getString("orderTotal"));
                commonOrderBean.setRealityOrderTotal(jsonObject.getString("orderTotal"));
                commonOrderBean.setOrderDetail(jsonObject.getString("orderDetail"));
                updateData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Dispatches on the checked radio button. If none is checked, nothing is sent.
     */
    private void pay() {
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_wechat:
                mPresenter.serveFeeByWechat(sp.getToken(), orderNo);
                break;
            case R.id.rb_alipay:
                mPresenter.serveFeeByAlipay(sp.getToken(), orderNo);
                break;
            case R.id.rb_member_card:
                mPresenter.serveFeeByMemberCard(sp.getToken(), orderNo);
                break;
        }
    }

    /**
     * Member card and coupon-only payments both end in paySuccess with no further request.
     */
    @Override public void memberCardPaySuccess() {
        paySuccess();
    }

    @Override public void getWxPayInfoSuccess(WxPayBean.WxConfig wxConfig) {
        WXPayUtil.getWxPayInfoSuccess(mContext, wxConfig, IdentifierConst.TYPE_SERVE_FEE);
    }

    @Override public void getAliPayInfoSuccess(AlipayBean.AlipayResult result) {
        onAlipayPay.pay(result.getAlipay_info());
    }

    /**
     * Receives the fee after the coupon is applied. For example "0" switches confirm to the
     * coupon-only request, while "35.00" keeps the payment path.
     */
    @Override public void serviceFeeAfterCouponSuccess(String serviceFee) {
        if(Float.parseFloat(serviceFee)>0){
            isNeedPay=true;
        }else{
            isNeedPay=false;
        }
        tvSure.setText(getString(R.string.outFee_sure,serviceFee));
    }

    @Override public void noUseCouponSuccess() {
        // Restores the button to the order's orderTotal. isNeedPay stays true, as it was set when
        // the coupon result arrived.
        tvSure.setText(getString(R.string.outFee_sure, commonOrderBean.getOrderTotal()));
    }

    @Override public void couponPaySuccess() {
        paySuccess();
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // relaunched with CLEAR_TOP: treat as paid
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // Goes straight to the finish screen, unlike the car-fare screen, which first fetches
            // user info.
            paySuccess();
        }
    }

    /**
     * Passes the current order, including any totals from a quotation update, to
     * ServeFinishActivity and then closes.
     */
    void paySuccess() {
        ServeFinishActivity.actionStart(mContext, commonOrderBean);
        finish();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews so the finished screen no longer receives events.
        unregisterEventBus(this);
    }

    @Override public void cancelOrderSuccess() {
        finish();
    }

    @Override public void getSelectTypeSuccess(int scene, List<SelectTypeBean.SelectTypeItem> typeItemList) {
        reasonList = typeItemList;
    }

    @Override public void onAlipayPay(int payresult) {
        switch (payresult) {
            // Only PAY_SUCCESS is acted on. Other results leave the screen open so the user can
            // pay again.
            case AlipayUtil.PAY_SUCCESS:
                paySuccess();
                break;
        }
    }

    /**
     * Id of the applied coupon, sent with couponPayServiceFee. It is reset by updateData and
     * cleared to "" when the coupon is removed.
     */
    String couponId;

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case IdentifierConst.TYPE_SELECT_COUPON:
                    // Set before the server replies; serviceFeeAfterCouponSuccess recomputes it
                    // from the returned fee.
                    isNeedPay=true;
                    if (data != null) {
                        CouponBean.CouponItem couponItem =
                            (CouponBean.CouponItem) data.getSerializableExtra("data");
                        // Requests the fee with the new coupon, and updates the name and couponId
                        // without waiting for the reply.
                        mPresenter.serviceFeeAfterCoupon(sp.getToken(), orderNo, couponItem.getCid());
                        tvCoupon.setText(couponItem.getName());
                        couponId=couponItem.getCid();
                    }else{
                        // A reply without data means no coupon. The server is told only if a
                        // coupon was applied.
                        if(!TextUtils.isEmpty(couponId)){
                            mPresenter.noUseCoupon(sp.getToken(), orderNo);
                            tvCoupon.setText(R.string.coupon_no_use);
                            couponId="";
                        }

                    }
                    break;

            }
        }
    }
}
