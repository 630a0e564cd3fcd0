/*
 * Sells VIP recharge cards and pays for them with Alipay or WeChat Pay. initViews asks the
 * presenter for the discount list, which comes back to getRechargeList and fills the recycler.
 * Tapping a row in onRechargeClicked records the card amount and requests an order number, and
 * getCardOrderNo stores that number and opens a bottom payment sheet. In the sheet, tapping a
 * method row sets payWay, and the pay button sends orderNo with the user token to the matching
 * presenter call. The Alipay result comes back on a worker thread and is handed to mHandler, so
 * the toast and the sheet are updated on the main thread.
 */
package com.zenrevex.c.ui.activity.vip;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.zenrevex.c.R;
import com.zenrevex.c.alipay.PayResult;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.VipBuyRechargeCardBean;
import com.zenrevex.c.bean.VipRechargeListBean;
import com.zenrevex.c.bean.WxPayBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.VipRechargePresenterImpl;
import com.zenrevex.c.ui.adapter.VipRechargeAdapter;
import com.zenrevex.c.ui.view.VipRechargeView;
import com.zenrevex.c.utils.ToastTip;
import com.zenrevex.c.utils.WXPayUtil;

import java.util.Map;

/**
 * VIP充值界面
 */

public class VipRechargeActivity extends LoadingBaseActivity<VipRechargePresenterImpl> implements VipRechargeView, VipRechargeAdapter.OnRechargeClickListner, View.OnClickListener {


    /**
     * The current payment sheet. Every startDialog call replaces it, and the close button and the
     * pay callbacks dismiss or cancel it.
     */
    private Dialog dialog;
    /**
     * Order number from the latest getCardOrderNo call. Both pay requests send it, so tapping a
     * second card replaces the order being paid.
     */
    private String orderNo = "";
    /**
     * Amount of the last tapped card. It is set before the order request so that startDialog can
     * print it on the pay button.
     */
    private String cardAmount = "";

    @BindView(R.id.recycler_vip_buy)
    RecyclerView recyclerVipBuy;

    private VipRechargeAdapter mAdapter;
    /**
     * Starts as an empty bean and is replaced only by a non-empty list, so row positions in
     * onRechargeClicked index the same list the adapter is showing.
     */
    private VipRechargeListBean listBean;

    // 支付控件
    private ImageView aliImageChanger, weChatImageChanger;
    /**
     * These belong to the current sheet; each startDialog call rebinds them to a newly inflated
     * layout.
     */
    private LinearLayout aliPaySelector, weChatPaySelector;

    /**
     * Chosen payment method: 0 means none picked, otherwise IdentifierConst.ALIPAY_PAY or WX_PAY.
     * onPaySelection ignores the pay button while this is 0.
     */
    private int payWay = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_recharge;
    }

    @Override
    protected void initViews() {
        listBean = new VipRechargeListBean();
        // 充值折扣信息
        mPresenter.getRechargeDiscountList();
    }

    @Override
    protected VipRechargePresenterImpl createPresenter() {
        return new VipRechargePresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate has run, so recyclerVipBuy can only be
        // used once this line has finished.
        ButterKnife.bind(this);
    }

    @Override
    public void getRechargeList(VipRechargeListBean rechargeListBean) {
        // A null or empty list is ignored: the old listBean and adapter stay in place and nothing
        // new is drawn.
        if (rechargeListBean.getMapList() != null && rechargeListBean.getMapList().size() > 0) {
            listBean = rechargeListBean;
            mAdapter = new VipRechargeAdapter(rechargeListBean.getMapList(), this, this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerVipBuy.setLayoutManager(manager);
            recyclerVipBuy.setAdapter(mAdapter);
        }
    }

    @Override
    public void getCardOrderNo(VipBuyRechargeCardBean cardBean) {
        // A null bean leaves orderNo unchanged and opens no sheet.
        if (cardBean != null) {
            orderNo = cardBean.getOrderNo();
            startDialog();
        }
    }

    @Override
    public void getWxPayInfoSuccess(WxPayBean.WxConfig wxConfig) {
        WXPayUtil.getWxPayInfoSuccess(mContext, wxConfig, IdentifierConst.TYPE_RECHARGE_AMOUNT);
        // Closes the sheet as soon as the WeChat request is handed off; this class does not handle
        // the WeChat outcome.
        dialog.dismiss();
    }

    @Override
    public void getAliPayInfoSuccess(final AlipayBean.AlipayResult alipayResult) {
        // payV2 blocks until the user finishes in the Alipay flow. The result map goes back
        // through mHandler with what = SDK_PAY_FLAG, so the toast and dialog are touched on the
        // main thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(VipRechargeActivity.this);
            Map<String, String> result = alipay.payV2(alipayResult.getAlipay_info(), true);
            Message msg = new Message();
            msg.what = ApiConst.SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // Each Alipay payment gets its own new thread, and no reference to it is kept.
        payThread.start();
    }

    /**
     * Created on the main thread, so handleMessage runs there. Message SDK_PAY_FLAG carries the Map
     * returned by payV2.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ApiConst.SDK_PAY_FLAG:
                    // 获取支付宝验证
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知
                        ToastTip.show(mContext, "支付成功");
                        // Only a success closes the sheet; on failure it stays open so the user
                        // can try again or switch method.
                        dialog.dismiss();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知
                        ToastTip.show(mContext, "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onRechargeClicked(int position) {

        // Example: tapping row 2 reads the third item's recharge_amount into cardAmount and its
        // cid as the card type, which is sent with the token.
        cardAmount = listBean.getMapList().get(position).getRecharge_amount();
        String cid = listBean.getMapList().get(position).getCid();
        // cid must be a decimal integer string; anything else throws NumberFormatException here,
        // and no order is requested.
        int cardType = Integer.parseInt(cid);
        mPresenter.getRechargeOrderNo(cardType, sp.getToken());
    }

    // 显示支付方式
    private void startDialog() {

        // Dialog控件显示页面
        dialog = new Dialog(this, R.style.RechargeBottomPayDialog);
        // Inflated with a null parent, so the root's own layout params are dropped and the window
        // sizing below decides the sheet's size.
        View layout = LayoutInflater.from(this).inflate(R.layout.vip_settlement_pay, null);
        // 设置关闭按钮
        layout.findViewById(R.id.vip_view_recharge_close).setOnClickListener(this);
        // 设置支付按钮
        layout.findViewById(R.id.vip_view_recharge_btn_pay).setOnClickListener(this);
        // 支付选择切换控件
        aliImageChanger = layout.findViewById(R.id.vip_settle_ali_pay_image);
        weChatImageChanger = layout.findViewById(R.id.vip_settle_wechat_pay_image);
        aliPaySelector = layout.findViewById(R.id.vip_recharge_view_ali_pay_container);
        weChatPaySelector = layout.findViewById(R.id.vip_view_recharge_wechat_pay_container);
        // 设置支付选择监听
        aliPaySelector.setOnClickListener(this);
        weChatPaySelector.setOnClickListener(this);
        // 显示支付金额
        Button btn = layout.findViewById(R.id.vip_view_recharge_btn_pay);
        // Fills the vip_btn_confirm_pay label with cardAmount, which onRechargeClicked set before
        // the order request.
        btn.setText(getString(R.string.vip_btn_confirm_pay, cardAmount));
        // 设置view的最小高度
        layout.setMinimumHeight(300);
        // 设置放置view
        dialog.setContentView(layout);
        // 设置dialog的底部显示
        Window dialogWindow = dialog.getWindow();
        // 设置层级为窗口底部
        dialogWindow.setGravity(Gravity.BOTTOM);
        // x,y表示相对于原始位置的偏移
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Makes the sheet the full screen width in pixels.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the layout's natural
        // height, which takes account of the minimum height set above; the window is then made 200
        // px taller than that.
        layout.measure(0, 0);
        lp.height = layout.getMeasuredHeight() + 200;
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        // 显示dialog
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Four ids share this listener: close, the two method rows and the pay button. Each row
        // tap swaps the two check icons and records payWay.
        switch (view.getId()) {
            case R.id.vip_view_recharge_close:
                // Closes the sheet without paying; orderNo is kept.
                dialog.cancel();
                break;
            case R.id.vip_recharge_view_ali_pay_container:
                aliImageChanger.setImageResource(R.drawable.pay_con);
                weChatImageChanger.setImageResource(R.drawable.pay_no);
                payWay = IdentifierConst.ALIPAY_PAY;
                break;
            case R.id.vip_view_recharge_wechat_pay_container:
                aliImageChanger.setImageResource(R.drawable.pay_no);
                weChatImageChanger.setImageResource(R.drawable.pay_con);
                payWay = IdentifierConst.WX_PAY;
                break;
            case R.id.vip_view_recharge_btn_pay:
                onPaySelection();
                break;
            default:
                break;
        }
    }

    // 支付选择
    private void onPaySelection() {
        // payWay is 0 until a method row is tapped, and while it is 0 tapping pay sends nothing.
        if (payWay == IdentifierConst.ALIPAY_PAY) {
            // Both calls send the orderNo stored by getCardOrderNo together with the saved token.
            mPresenter.aliPay(orderNo, sp.getToken());
        } else if (payWay == IdentifierConst.WX_PAY) {
            mPresenter.wechatPay(orderNo, sp.getToken());
        }
    }
}
