/*
 * Shows the outstanding car fare of an order passed in as the "data" extra and lets the user pay
 * it by WeChat, Alipay or member card, or settle it with a coupon alone when the coupon brings the
 * fare to zero. The isNeedPay flag is recomputed whenever a fare amount arrives, and at confirm
 * time it picks between the payment-method path and the coupon-only path. Presenter callbacks
 * update the views. When Alipay reports success, or the screen is relaunched with CLEAR_TOP, it
 * waits 500 ms, fetches the user's info, copies it into the order and hands over to
 * InServiceActivity. Leaving goes through a dialog that either cancels the order with a reason or
 * just closes.
 */
package com.zenrevex.c.ui.activity.rescue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.zenrevex.c.bean.BUserInfoBean;
import com.zenrevex.c.bean.CommonOrderBean;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.bean.SelectTypeBean;
import com.zenrevex.c.bean.WxPayBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.PayCarFarePresenterImpl;
import com.zenrevex.c.ui.activity.SelectCouponActivity;
import com.zenrevex.c.ui.view.PayCarFareView;
import com.zenrevex.c.utils.CountDownTimeUtil;
import com.zenrevex.c.utils.SpannableBuilder;
import com.zenrevex.c.utils.WXPayUtil;
import com.zenrevex.c.utils.dialog.CancelReasonDialog;
import com.zenrevex.c.utils.dialog.DialogOnClickListener;
import com.zenrevex.c.utils.dialog.NormalAlertDialog;

import java.util.List;

public class PayCarFareActivity extends LoadingBaseActivity<PayCarFarePresenterImpl> implements PayCarFareView,
    OnAlipayPayInterface {


    /**
     * Puts the order in the serialized "data" extra, which is the key initViews reads back.
     */
    public static void actionStart(Context context, CommonOrderBean order) {
        context.startActivity(new Intent(context, PayCarFareActivity.class).putExtra("data", order));
    }

    @BindView(R.id.tv_remark) TextView tvRemark;
    @BindView(R.id.tv_order_sn) TextView tvOrderSn;
    @BindView(R.id.tv_fee) TextView tvFee;
    @BindView(R.id.tv_time) TextView tvCountTime;
    @BindView(R.id.radioGroup) RadioGroup radioGroup;
    @BindView(R.id.tv_coupon) TextView tvCoupon;
    @BindView(R.id.tv_sure) TextView tvSure;
    /**
     * Order shown on this screen. The back dialog reads the driver name from it, and
     * getBUserInfoSuccess changes it before passing it on.
     */
    CommonOrderBean commonOrderBean;
    private AlipayUtil onAlipayPay;
    /**
     * Countdown shown in tvCountTime. It is created only when an order is present and is cancelled
     * in onDestroy.
     */
    CountDownTimeUtil mCountDownTimeUtil;

    @Override protected int getLayoutId() {
        return R.layout.activity_pay_car_fare;
    }

    @Override protected PayCarFarePresenterImpl createPresenter() {
        return new PayCarFarePresenterImpl(this);
    }

    /**
     * Order number sent with every presenter request made from this screen.
     */
    String orderNo;

    /**
     * Fills the views from the order. When the extra is missing nothing is set up: isNeedPay stays
     * true, and there is no countdown, no reason request and no Alipay helper.
     */
    @Override protected void initViews() {

        commonOrderBean = (CommonOrderBean) getIntent().getSerializableExtra("data");
        if (commonOrderBean != null) {
            tvRemark.setText(getString(R.string.car_fare_remark, commonOrderBean.getDriver()));
            orderNo = commonOrderBean.getOrderNo();
            tvOrderSn.setText(getString(R.string.order_no, orderNo));
            // The fee line is built from three runs of different size and colour: the label, the
            // amount padded with spaces, and the currency unit.
            tvFee.setText(SpannableBuilder.create(mContext)
                .append(getString(R.string.outFee), R.dimen.sp14, R.color.gray_666)
                .append("  " + commonOrderBean.getOutFee() + " ", R.dimen.sp40, R.color.gray_333)
                .append(getString(R.string.vip_yuan), R.dimen.sp12, R.color.gray_666)
                .build());
            tvSure.setText(getString(R.string.outFee_sure, commonOrderBean.getRealityOutFee()));
            // The payable amount picks the confirm path. For example "12.5" needs a payment
            // method, while "0" or "0.00" uses the coupon-only request. A string that
            // Float.valueOf cannot parse throws here.
            if (Float.valueOf(commonOrderBean.getRealityOutFee()) > 0) {
                isNeedPay = true;
            } else {
                isNeedPay = false;
            }
            // An empty or null coupon id means no coupon is applied, and onActivityResult clears
            // it to "" in the same way.
            couponId = commonOrderBean.getCid();
            if(!TextUtils.isEmpty(couponId)){
                tvCoupon.setText(commonOrderBean.getCouponName());
            }else{
                tvCoupon.setText(R.string.coupon_no_use);
            }
            // 10 * 60 * 1000 = 600000 is the span handed to the countdown.
            mCountDownTimeUtil = new CountDownTimeUtil(tvCountTime, 10 * 60 * 1000);
            mCountDownTimeUtil.timerStart();

            // Fetches the cancel reasons in advance, and getSelectTypeSuccess stores them in
            // reasonList for the reason dialog.
            mPresenter.getSelectType(ApiConst.CANCEL_ORDER_REASON);
            onAlipayPay = new AlipayUtil(this);
            onAlipayPay.setOnAlipayPayInterface(this);
        }

    }

    /**
     * When true, confirm goes through pay(); when false, the order is settled with couponId alone.
     * initViews and carFareAfterCouponSuccess set it, and any returned coupon result forces it
     * back to true.
     */
    boolean isNeedPay = true;

    @OnClick({ R.id.iv_back, R.id.ll_coupon, R.id.tv_sure }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_coupon:
                // onActivityResult reads a RESULT_OK reply with request code TYPE_SELECT_COUPON as
                // the coupon choice.
                SelectCouponActivity.actionStart(mContext, IdentifierConst.TYPE_CAR_FARE);
                break;
            case R.id.tv_sure:
                if(isNeedPay){
                    pay();
                }else{
                    mPresenter.couponPayCarFare(sp.getToken(),orderNo,couponId);
                }
                break;
        }
    }

    /**
     * Dispatches on the checked radio button. If none is checked, or the id matches no case,
     * nothing is sent and the tap does nothing.
     */
    private void pay() {
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_wechat:
                mPresenter.payByWechat(sp.getToken(), orderNo);
                break;
            case R.id.rb_alipay:
                mPresenter.payByAlipay(sp.getToken(), orderNo);
                break;
            case R.id.rb_member_card:
                mPresenter.payByMemberCard(sp.getToken(), orderNo);
                break;
        }
    }

    /**
     * super is not called, so back never closes the screen directly and the dialog decides.
     */
    @Override public void onBackPressed() {
        showCancelPayDialog();
    }

    /**
     * The left button leads to cancelling the order with a reason. The right button closes the
     * screen, leaving the order unpaid but not cancelled. The cancel button only dismisses.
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
     * Stays null until getSelectTypeSuccess runs, so the reason dialog gets whatever list has
     * arrived by the time it opens.
     */
    List<SelectTypeBean.SelectTypeItem> reasonList;

    void showCancelReasonDialog() {
        // Sends the chosen reason type and description as a cancel request, and cancelOrderSuccess
        // then finishes the screen.
        new CancelReasonDialog(mContext, reasonList, (reasonType, reasonDesc) -> {
            mPresenter.cancelOrder(sp.getToken(), orderNo, reasonType, reasonDesc);
        }).show();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        mCountDownTimeUtil.timerCancel();
    }

    /**
     * Copies card, avatar, mobile and star level onto the order so that InServiceActivity receives
     * them with it, then closes this screen.
     */
    @Override public void getBUserInfoSuccess(BUserInfoBean.BUserInfo userInfo) {
        commonOrderBean.setCardNum(userInfo.getCardNum());
        commonOrderBean.setCardType(userInfo.getCardType());
        commonOrderBean.setHeadPic(userInfo.getHeadPic());
        commonOrderBean.setMobile(userInfo.getMobile());
        commonOrderBean.setStarLevel(userInfo.getStarLevel());
        InServiceActivity.actionStart(mContext, commonOrderBean);
        finish();
    }

    @Override public void getWxPayInfoSuccess(WxPayBean.WxConfig wxConfig) {
        WXPayUtil.getWxPayInfoSuccess(mContext, wxConfig, IdentifierConst.TYPE_CAR_FARE);
    }

    @Override public void getAliPayInfoSuccess(AlipayBean.AlipayResult result) {
        onAlipayPay.pay(result.getAlipay_info());
    }

    /**
     * Receives the fare after the coupon is applied. For example "0" switches confirm to the
     * coupon-only request, while "8.00" keeps the payment path.
     */
    @Override public void carFareAfterCouponSuccess(String carFare) {
        if(Float.parseFloat(carFare)>0){
            isNeedPay=true;
        }else{
            isNeedPay=false;
        }
        tvSure.setText(getString(R.string.outFee_sure,carFare));
    }

    /**
     * Restores the button to the order's outFee, not its realityOutFee. isNeedPay stays true, as
     * it was set when the coupon result arrived.
     */
    @Override public void noUseCouponSuccess() {
        tvSure.setText(getString(R.string.outFee_sure, commonOrderBean.getOutFee()));
    }

    @Override public void cancelOrderSuccess() {
        finish();
    }

    /**
     * Every message triggers the user info lookup whatever its what value. Both senders post what
     * = 1 after 500 ms.
     */
    Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPresenter.getBUserInfo(sp.getToken(), orderNo);
        }
    };

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // relaunched with CLEAR_TOP: load the user info and move on
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // Uses the same delayed lookup as an Alipay success, so both routes end in
            // getBUserInfoSuccess.
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override public void getSelectTypeSuccess(int scene, List<SelectTypeBean.SelectTypeItem> typeItemList) {
        reasonList = typeItemList;
    }

    @Override public void onAlipayPay(int payresult) {
        // Only PAY_SUCCESS is acted on. Any other result leaves the screen as it is, so the user
        // can pay again.
        switch (payresult) {
            case AlipayUtil.PAY_SUCCESS:
                handler.sendEmptyMessageDelayed(1, 500);
                break;
        }
    }

    /**
     * Id of the applied coupon, sent with couponPayCarFare. An empty string or null means none.
     */
    String couponId;

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK replies count. A cancelled picker leaves the coupon and the amount as
        // they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case IdentifierConst.TYPE_SELECT_COUPON:
                    // Set before the server replies, so confirm cannot take the coupon-only path
                    // on an old zero amount. carFareAfterCouponSuccess recomputes it once the
                    // reply arrives.
                    isNeedPay=true;
                    if (data != null) {
                        CouponBean.CouponItem couponItem =
                            (CouponBean.CouponItem) data.getSerializableExtra("data");
                        // Requests the fare with the new coupon, then shows the coupon name and
                        // updates couponId without waiting for the reply.
                        mPresenter.carFareAfterCoupon(sp.getToken(), orderNo, couponItem.getCid());
                        tvCoupon.setText(couponItem.getName());
                        couponId=couponItem.getCid();
                    }else{
                        // A reply without data means no coupon. The server is told only when a
                        // coupon was applied; otherwise nothing changes.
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
