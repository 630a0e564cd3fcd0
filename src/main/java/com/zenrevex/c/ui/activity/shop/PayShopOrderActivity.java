/*
 * Shows a created shop order (picture, shop name, order number, amount) with a ten-minute
 * countdown and lets the user pay it through the channel checked in the radio group. Each choice
 * goes to PayShopOrderPresenterImpl, which answers through the PayShopOrderView callbacks; those
 * either start the WeChat, Alipay or UnionPay SDK or, for card and balance payments, report
 * success directly. A balance success, an Alipay PAY_SUCCESS or a new intent carrying
 * FLAG_ACTIVITY_CLEAR_TOP each post a message to handler, which after 500 ms opens
 * ShopOrderDetailActivity for orderNo and finishes this screen. Leaving goes through a dialog that
 * either cancels the order or returns to the screen chosen by the static type set in actionStart.
 */
package com.zenrevex.c.ui.activity.shop;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.alipay.AlipayUtil;
import com.zenrevex.c.alipay.OnAlipayPayInterface;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.CancelShopOrderBean;
import com.zenrevex.c.bean.CreateShopOrderBean;
import com.zenrevex.c.bean.SelectTypeBean;
import com.zenrevex.c.bean.WxPayBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.PayShopOrderPresenterImpl;
import com.zenrevex.c.ui.activity.MainActivity;
import com.zenrevex.c.ui.view.PayShopOrderView;
import com.zenrevex.c.utils.CountDownTimeUtil;
import com.zenrevex.c.utils.GlideUtils;
import com.zenrevex.c.utils.SpannableBuilder;
import com.zenrevex.c.utils.WXPayUtil;
import com.zenrevex.c.utils.dialog.CancelReasonDialog;
import com.zenrevex.c.utils.dialog.DialogOnClickListener;
import com.zenrevex.c.utils.dialog.NormalAlertDialog;
import com.zenrevex.c.widget.MutilRadioGroup;
import com.zenrevex.c.widget.TitleBar;
import com.unionpay.UPPayAssistEx;

import java.util.List;

public class PayShopOrderActivity extends LoadingBaseActivity<PayShopOrderPresenterImpl> implements OnAlipayPayInterface, PayShopOrderView {
    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.ll_shop_info)
    LinearLayout llShopInfo;
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_time)
    TextView tvCountTime;
    @BindView(R.id.radioGroup)
    MutilRadioGroup radioGroup;
    @BindView(R.id.ll_union)
    LinearLayout llUnion;
    @BindView(R.id.rb_union)
    RadioButton rbUnion;
    @BindView(R.id.rb_offline)
    RadioButton rbOffline;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Copied from the order data in initViews; it is the key sent with every pay request and the
     * id passed to the detail screen that handler opens.
     */
    String orderNo;
    /**
     * Created in initViews with this activity as its listener, so Alipay outcomes come back
     * through onAlipayPay(int).
     */
    private AlipayUtil onAlipayPay;

    //订单信息对象
    CreateShopOrderBean.CreateShopOrderData mCreateOrderData;

    /**
     * 取消时间的工具类
     */
    CountDownTimeUtil mCountDownTimeUtil;

    /**
     * Passes the order as the serializable "data" extra that initViews reads back, and stores type
     * in the static ApiConst.TAG_ODER_PAY_FROM that backMain compares later; being static, it is
     * shared by all instances and holds the last caller's value.
     */
    public static void actionStart(Context context, CreateShopOrderBean.CreateShopOrderData data, int type) {
        context.startActivity(new Intent(context, PayShopOrderActivity.class).putExtra("data", data));
        ApiConst.TAG_ODER_PAY_FROM = type;
    }

    @Override
    protected int getLayoutId() {
        // Shares this layout with another pay screen; the coupon row and remark are hidden in
        // initViews because shop orders do not use them.
        return R.layout.activity_pay_car_fare;
    }

    @Override
    protected PayShopOrderPresenterImpl createPresenter() {
        return new PayShopOrderPresenterImpl(this);
    }

    @Override
    protected void initViews() {
        wTitle.setTitleText(R.string.pay_order);

        // Precondition: the "data" extra comes from actionStart; the lines below and
        // getSelectTypeSuccess read this object without a null check.
        mCreateOrderData = (CreateShopOrderBean.CreateShopOrderData) getIntent().getSerializableExtra("data");


        llCoupon.setVisibility(View.GONE);
        tvRemark.setVisibility(View.GONE);
        rbOffline.setVisibility(View.VISIBLE);
        llShopInfo.setVisibility(View.VISIBLE);

        GlideUtils.loadRound(mContext, mCreateOrderData.getShopPic(), ivShopPic);
        tvShopName.setText(mCreateOrderData.getShopName());
        orderNo=mCreateOrderData.getOrderNo();
        tvOrderSn.setText(getString(R.string.order_no,orderNo));
        // Builds the amount from three styled spans: a 14sp label, the payment padded with spaces
        // at 40sp, and a 12sp currency unit, so a payment of 25.00 shows as label + "  25.00 " +
        // unit.
        tvFee.setText(SpannableBuilder.create(mContext)
                        .append(getString(R.string.order_fee), R.dimen.sp14, R.color.gray_666)
                        .append("  " + mCreateOrderData.getPayment() + " ", R.dimen.sp40, R.color.gray_333)
                        .append(getString(R.string.vip_yuan), R.dimen.sp12, R.color.gray_666)
                        .build()
        );
        tvSure.setText(R.string.sure);

        // 10 * 60 * 1000 = 600000 ms, so tvCountTime counts down ten minutes; the timer is
        // cancelled in onDestroy.
        mCountDownTimeUtil = new CountDownTimeUtil(tvCountTime, 10 * 60 * 1000);
        mCountDownTimeUtil.timerStart();

        onAlipayPay = new AlipayUtil(this);
        onAlipayPay.setOnAlipayPayInterface(this);
        Log.e("PPPPPPP",orderNo);
    }


    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_sure:
                pay();
                break;
        }
    }

    /**
     * Maps the checked radio button id to one presenter call with the stored token and orderNo; if
     * nothing is checked or the id matches none of the five cases, no request is sent.
     */
    private void pay() {
        switch (radioGroup.getCheckedRadioButtonId()) {
            //微信
            case R.id.rb_wechat:
                mPresenter.payByWechat(sp.getToken(), orderNo);
                break;
            //支付宝
            case R.id.rb_alipay:
                mPresenter.payByAlipay(sp.getToken(),orderNo);
                break;
            //银联
            case R.id.rb_union:
                mPresenter.payByUnion(sp.getToken(), orderNo);
                break;
            //月卡
            case R.id.rb_member_card:
                mPresenter.payByMemberCard(sp.getToken(), orderNo);
                break;
            //钱包
            case R.id.rb_offline:
                mPresenter.payByOffline(sp.getToken(), orderNo);
                break;
        }
    }

    /**
     * Back never leaves directly: it always opens the cancel dialog, and the title bar's back icon
     * reaches it through onClick.
     */
    @Override
    public void onBackPressed() {
        showCancelPayDialog();
    }

    /**
     * 弹出取消提示框
     */
    void showCancelPayDialog() {
        // The right button keeps the order unpaid and leaves through backMain; the cancel button
        // only closes the dialog.
        new NormalAlertDialog.Builder(mContext)
                .setTitleText(R.string.shop_unpay_title)
                .setLeftButtonText(R.string.cancel_order_btn)
                .setRightButtonText(R.string.cancel_pay_btn)
                .setOnclickListener(new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(Dialog dialog, View view) {
                        // Cancelling first loads the CANCEL_ORDER_REASON list. The cancel
                        // request itself is sent from getSelectTypeSuccess once a reason is
                        // picked.
                        mPresenter.getSelectType(ApiConst.CANCEL_ORDER_REASON);
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(Dialog dialog, View view) {
                        backMain();
                        dialog.dismiss();
                    }

                    @Override
                    public void clickCancelButton(Dialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).build().show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvCountTime once the activity is gone.
        mCountDownTimeUtil.timerCancel();
    }

    /**
     * 月卡/钱包支付成功
     */
    @Override
    public void banlancePaySuccess() {
        // handleMessage does not read the what value, so the 1 here only queues the delayed jump
        // to the order detail screen.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void getWxPayInfoSuccess(WxPayBean.WxConfig config) {
        // Hands the server's pay parameters to WXPayUtil, marked as a shop order payment.
        WXPayUtil.getWxPayInfoSuccess(mContext, config, IdentifierConst.TYPE_SHOP_ORDER);
    }

    /**
     * 调支付宝支付
     *
     * @param result
     */
    @Override
    public void getAliPayInfoSuccess(AlipayBean.AlipayResult result) {
        // Passes the server's alipay_info string to AlipayUtil; the outcome returns asynchronously
        // to onAlipayPay.
        onAlipayPay.pay(result.getAlipay_info());
    }

    /**
     * 调银联支付
     *
     * @param str
     */
    @Override
    public void unionPaySuccess(String str) {
        // The server string is passed to the UnionPay SDK as the order info with both provider
        // arguments null; the SDK's answer arrives in onActivityResult as the pay_result extra.
        String serverMode = "01";
        UPPayAssistEx.startPay(mContext, null, null, str, serverMode);
    }

    @Override
    public void cancelOrderSuccess() {
        // Once the server confirms the cancel, the screen leaves by the same route as the dialog's
        // right button.
        backMain();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying CLEAR_TOP is treated like a successful payment; other
        // re-delivered intents change nothing.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP)
                != 0) {
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * Whatever its what value, each queued message opens ShopOrderDetailActivity for orderNo and
     * finishes this activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ShopOrderDetailActivity.actionStart(mContext, orderNo);
            finish();
        }
    };


    /**
     * 取消原因弹框
     *
     * @param status
     * @param selectTypeList
     */
    @Override
    public void getSelectTypeSuccess(int status, List<SelectTypeBean.SelectTypeItem> selectTypeList) {
        // The dialog returns the chosen reason type and a free-text remark, which go with the
        // order id into the cancel request; cancelOrderSuccess handles the reply.
        new CancelReasonDialog(mContext, selectTypeList, (type, remark) -> mPresenter.cancelOrder(sp.getToken(),
                new CancelShopOrderBean(mCreateOrderData.getId(), type, remark))
        ).show();
    }


    @Override
    public void onAlipayPay(int payResult) {
        // Only PAY_SUCCESS is acted on; any other result keeps the user here to retry or pick
        // another channel.
        switch (payResult) {
            case AlipayUtil.PAY_SUCCESS:
                handler.sendEmptyMessageDelayed(1, 500);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the pay_result string from the UnionPay return extras and only logs it; this
        // method does not navigate.
        if (data != null) {
            Bundle bundle = data.getExtras();
            String payStatus = bundle.getString("pay_result");
            Log.e("PPPPP", payStatus);
        }
    }

    void backMain() {
        // The destination comes from the static type set in actionStart: TAG_SUBMIT_ODER_PAY goes
        // to MainActivity, TAG_ODER_DETAIL_PAY to ShopOrderDetailActivity. Both use CLEAR_TOP,
        // which removes activities above an existing instance. Any other value does nothing.
        if (ApiConst.TAG_ODER_PAY_FROM == ApiConst.TAG_SUBMIT_ODER_PAY) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
        } else if (ApiConst.TAG_ODER_PAY_FROM == ApiConst.TAG_ODER_DETAIL_PAY) {
            Intent intent = new Intent(mContext, ShopOrderDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
        }
    }

}
