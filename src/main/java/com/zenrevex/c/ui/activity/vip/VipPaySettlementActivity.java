/*
 * Pays a member settlement order. initViews reads the uids and amount extras and asks
 * VipCreateSettlementPresenter to create the order; onPaySuccess then stores the order number and
 * usable balance and parses both amounts. Taps toggle balance use or pick Wechat or Alipay, which
 * sets the flags and payWay that onPaySelection turns into isBalance and one presenter call.
 * Replies come back through getWxPayInfoSuccess, which either ends a balance payment or starts
 * Wechat pay, and through getAliPayInfoSuccess, which runs the Alipay SDK on a worker thread that
 * reports to mHandler.
 */
package com.zenrevex.c.ui.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zenrevex.c.R;
import com.zenrevex.c.alipay.PayResult;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.VipSettlementResultBean;
import com.zenrevex.c.bean.WxPayBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.VipCreateSettlementPresenter;
import com.zenrevex.c.ui.view.VipCreateSettlementView;
import com.zenrevex.c.utils.ToastTip;
import com.zenrevex.c.utils.WXPayUtil;

import java.util.Map;

public class VipPaySettlementActivity
        extends LoadingBaseActivity<VipCreateSettlementPresenter> implements VipCreateSettlementView {

    private static final int SETTLE_PAY_BY_BALANCE = 0;
    private static final int SETTLE_PAY_BY_WECHAT = 1;
    private static final int SETTLE_PAY_BY_ALI = 2;
    /**
     * This is payWay's value before any choice. It matches no case in onPaySelection's switch, so
     * it falls to the default branch there.
     */
    private static final int SETTLE_PAY_SELECT_NONE = 1000;
    @BindView(R.id.vip_tv_settlement_deduction)
    TextView mDeductionTxt;
    @BindView(R.id.vip_btn_confirm_settlement)
    Button mConfirmPayBtn;
    @BindView(R.id.vip_settle_balance_pay_container)
    LinearLayout mBalancePay;
    @BindView(R.id.vip_pay_settle_ali_container)
    LinearLayout mAliPay;
    @BindView(R.id.vip_pay_settle_wechat_container)
    LinearLayout mWeChatPay;
    @BindView(R.id.iv_vip_pay_settle_ali)
    ImageView mAliImage;
    @BindView(R.id.iv_vip_pay_settle_wechat)
    ImageView mWechatImage;
    @BindView(R.id.settlement_rb__balance)
    ImageView mBalanceImage;
    private String settleAmount = "";
    private String uids = "";
    /**
     * Current payment route, one of the SETTLE_PAY_ constants. getWxPayInfoSuccess reads it later
     * to tell a balance payment from a Wechat one.
     */
    private int payWay;
    /**
     * These flags mirror the pay_con/pay_no images. selectAli and selectWechat exclude each other,
     * while the balance flag toggles on its own and can combine with either.
     */
    private boolean balanceIsSelect = false;
    private boolean selectAli = false;
    private boolean selectWechat = false;

    private String orderNo = "";
    /**
     * Sent to the presenter as "1" when balance is ticked and "0" otherwise, and set again on
     * every confirm.
     */
    private String isBalance = "0";
    /**
     * Usable balance text from the order reply. It stays empty until onPaySuccess, so initViews
     * first shows the deduction line with an empty value.
     */
    private String currentBalance = "";
    /**
     * Both stay 0 until onPaySuccess parses the usable balance and the settlement amount; no
     * payment is sent before then.
     */
    private float balance;
    private float amount;
    @Override
    protected VipCreateSettlementPresenter createPresenter() {
        return new VipCreateSettlementPresenter(this);
    }

    /**
     * The handler is created with the activity, so it handles messages on the main thread; that is
     * where the Alipay result from the worker thread arrives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ApiConst.SDK_PAY_FLAG:
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(resultMap);

                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // "9000" is the only status treated as success, and only then does the
                    // activity finish; any other status leaves the screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastTip.show(mContext, "支付成功");
                        finish();
                    } else {
                        ToastTip.show(mContext, "支付失败");
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_settlement_mode;
    }

    @Override
    protected void initViews() {
        uids = getIntent().getStringExtra("uids");
        payWay = SETTLE_PAY_SELECT_NONE;
        settleAmount = getIntent().getStringExtra("amount");
        mDeductionTxt.setText(getResources().getString(R.string.vip_deduction_money,currentBalance));
        mConfirmPayBtn.setText(getString(R.string.vip_btn_confirm_pay, settleAmount));
        // The order is requested as soon as the screen opens, and onPaySelection ignores taps
        // until its reply sets orderNo.
        mPresenter.onPay(uids, sp.getToken());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.vip_btn_confirm_settlement, R.id.vip_settle_balance_pay_container,
            R.id.vip_pay_settle_ali_container, R.id.vip_pay_settle_wechat_container})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.vip_btn_confirm_settlement:
                onPaySelection();
                break;
            //点击选择余额支付
            case R.id.vip_settle_balance_pay_container:
                selectBalance();
                break;
            //支付宝支付
            case R.id.vip_pay_settle_ali_container:
                selectAliPay();
                break;
            //微信支付
            case R.id.vip_pay_settle_wechat_container:
                selectWechatPay();
                break;
        }
    }

    /**
     * 支付按钮
     */
    public void onPaySelection() {
        // Until the settlement order arrives there is no order number to pay.
        if (TextUtils.isEmpty(orderNo)) return;
        if (!selectWechat && !selectAli && !balanceIsSelect) {
            showToast(R.string.vip_choose_settlement_way);
        } else {
            if(balanceIsSelect){
                isBalance="1";
                // Worked case: a usable balance of 50.0 against an amount of 30.0 takes this
                // branch. It marks payWay as balance and sends the order with isBalance "1"
                // through payByWechat, with no third-party choice needed. A balance of 20.0
                // against 30.0 falls through to the switch below.
                if(balance>=amount){
                    payWay=SETTLE_PAY_BY_BALANCE;
                    mPresenter.payByWechat(isBalance,orderNo,sp.getToken());
                    return;
                }
            }else{
                isBalance="0";
            }
            // If balance falls short, the chosen third-party method pays with isBalance "1". Without
            // one, nothing is sent and the user is asked to choose a method.
            switch (payWay) {
                //微信支付
                case SETTLE_PAY_BY_WECHAT:
                    mPresenter.payByWechat(isBalance,orderNo,sp.getToken());
                    break;
                //支付宝支付
                case SETTLE_PAY_BY_ALI:
                    mPresenter.payByAlipay(isBalance,orderNo,sp.getToken());
                    break;
                default:
                    showToast(R.string.vip_choose_settlement_way);
                    break;
            }
        }
    }

    //微信支付
    private void selectWechatPay() {
        // Choosing Wechat overwrites payWay, including a balance route set by an earlier confirm,
        // and swaps the images so only one third-party method shows as chosen.
        payWay = SETTLE_PAY_BY_WECHAT;
        mAliImage.setImageResource(R.drawable.pay_no);
        mWechatImage.setImageResource(R.drawable.pay_con);
        selectAli = false;
        selectWechat = true;
    }

    //支付宝支付
    private void selectAliPay() {
        payWay = SETTLE_PAY_BY_ALI;
        mWechatImage.setImageResource(R.drawable.pay_no);
        mAliImage.setImageResource(R.drawable.pay_con);
        selectWechat = false;
        selectAli = true;
    }

    //使用余额支付
    private void selectBalance() {
        if (!balanceIsSelect) {
            mBalanceImage.setImageResource(R.drawable.pay_con);
        } else {
            mBalanceImage.setImageResource(R.drawable.pay_no);
            // Unticking balance after it became the route hands payWay back to a third-party
            // value: Wechat when selectWechat is set, otherwise Alipay.
            if (payWay == SETTLE_PAY_BY_BALANCE) {
                payWay = selectWechat ? SETTLE_PAY_BY_WECHAT : SETTLE_PAY_BY_ALI;
            }
        }
        // The flag flips only after the image update, so the branch above tests the state from
        // before this tap.
        balanceIsSelect = !balanceIsSelect;
    }

    @Override
    public void onPaySuccess(VipSettlementResultBean resultBean) {
        if (resultBean != null) {
            currentBalance=resultBean.getResultMap().getUsableBlance();
            orderNo = resultBean.getResultMap().getOrderNo();
            mDeductionTxt.setText(getResources().getString(R.string.vip_deduction_money, currentBalance));
            // Both values are parsed once here and later compared as floats in onPaySelection to
            // decide whether the balance alone covers the order.
            balance=Float.parseFloat(currentBalance);
            amount=Float.parseFloat(settleAmount);
        }
    }

    //微信支付后
    @Override
    public void getWxPayInfoSuccess(WxPayBean.WxConfig wxpayResult) {
        // A balance route opens no third-party app. After a toast the screen waits one second,
        // starts VipSettlementActivity and closes itself.
        if(payWay == SETTLE_PAY_BY_BALANCE){
            showToast("余额支付成功");
            new Handler().postDelayed(() -> {
                startActivity(new Intent(this,VipSettlementActivity.class));
                finish();
            }, 1000);
        } else {
            // Otherwise the Wechat parameters and the settlement type go to WXPayUtil, and this
            // activity stays open.
            WXPayUtil.getWxPayInfoSuccess(mContext, wxpayResult, IdentifierConst.TYPE_PAY_SETTLEMENT);
        }

    }

    //支付宝支付后
    @Override
    public void getAliPayInfoSuccess(AlipayBean.AlipayResult alipayResult) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(VipPaySettlementActivity.this);
                // payV2 blocks until the user leaves the Alipay flow. Its result map goes to
                // mHandler as message SDK_PAY_FLAG, so the toast and finish run on the main thread.
                Map<String, String> result = alipay.payV2(alipayResult.getAlipay_info(), true);

                Message msg = new Message();
                msg.what = ApiConst.SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
