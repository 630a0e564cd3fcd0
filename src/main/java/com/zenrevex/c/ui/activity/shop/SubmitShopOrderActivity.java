/*
 * Shows the checkout screen for a shopping cart passed in the intent and turns it into a shop
 * order request. initViews reads the cart and builds a SubmitShopOrderBean with one item per cart
 * entry. For door orders it also asks the presenter for the default shipping address; picking an
 * address requests the out fee, and coupons picked in SelectShopCouponActivity come back through
 * onActivityResult. The fields reduceSystemPrice, reduceShopPrice and outfee feed
 * notifyTotalPrice, which each price change calls. After submit, createShopOrderSuccess stores the
 * created order; from then on EventBus pushes about that order either open payment or close the
 * screen, and back offers cancellation.
 */
package com.zenrevex.c.ui.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.CancelShopOrderBean;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.bean.CreateShopOrderBean;
import com.zenrevex.c.bean.SelectTypeBean;
import com.zenrevex.c.bean.ShippingAddressBean;
import com.zenrevex.c.bean.ShoppingBean;
import com.zenrevex.c.bean.ShoppingCart;
import com.zenrevex.c.bean.SubmitShopOrderBean;
import com.zenrevex.c.bean.event.PublicEventBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.SubmitShopOrderPresenterImpl;
import com.zenrevex.c.ui.adapter.SubmitShopOrderAdapter;
import com.zenrevex.c.ui.view.SubmitShopOrderView;
import com.zenrevex.c.utils.DataTransUtil;
import com.zenrevex.c.utils.OptionsSelectUtil;
import com.zenrevex.c.utils.SpannableBuilder;
import com.zenrevex.c.utils.dialog.CancelReasonDialog;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.widget.MyEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitShopOrderActivity extends LoadingBaseActivity<SubmitShopOrderPresenterImpl> implements SubmitShopOrderView {
    @BindView(R.id.fl_select_address)
    LinearLayout flSelectAddress;
    @BindView(R.id.ll_adddress)
    LinearLayout llAdddress;
    @BindView(R.id.tv_select_addr)
    TextView tvSelectAddr;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_coupon)
    TextView tvSystemCoupon;
    @BindView(R.id.tv_shop_coupon)
    TextView tvShopCoupon;
    @BindView(R.id.et_remark)
    MyEditText etRemark;
    @BindView(R.id.tv_coupon_total)
    TextView tvCouponTotal;
    @BindView(R.id.tv_car_fare)
    TextView tvCarFare;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_page)
    LinearLayout llPage;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Cart passed by actionStart under the "data" extra; it is read once in initViews and must be
     * set before any price is computed.
     */
    ShoppingCart mShoppingCart;
    /**
     * Set from the cart tag: tag 1 gives TAG_ARRIVE_ORDER and any other tag gives TAG_DOOR_ORDER.
     * Only TAG_DOOR_ORDER needs an address, fetches the default one and shows the out fee line.
     */
    int orderType;// 0=自取，1=送货
    /**
     * 平台优惠券id
     */
    String systemCouponId;
    /**
     * 店铺优惠券id
     */
    String shopCouponId;
    /**
     * 地址id
     */
    String addressId;

    /**
     * Amounts in the same unit as the cart total. notifyTotalPrice subtracts both coupon
     * reductions and adds outfee, and each stays 0 until a coupon or out fee is set.
     */
    float reduceSystemPrice = 0;
    float reduceShopPrice = 0;
    float outfee = 0;

    /**
     * Request body sent on submit. It is also handed to the coupon picker and the out fee query,
     * so its shop id, items and address id must be set before those calls.
     */
    SubmitShopOrderBean orderBean;

    /**
     * Null until the presenter reports that the order was created; it gates getMsgEvent, the back
     * dialog and cancellation.
     */
    CreateShopOrderBean.CreateShopOrderData createOrderData;

    /**
     * The cart goes in under the "data" extra and initViews reads it back with
     * getSerializableExtra, so the cart must be Serializable.
     */
    public static void actionStart(Context context, ShoppingCart shoppingCart) {
        context.startActivity(new Intent(context, SubmitShopOrderActivity.class)
                .putExtra("data", shoppingCart)
        );
    }

    @Override
    protected SubmitShopOrderPresenterImpl createPresenter() {
        return new SubmitShopOrderPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_shop_order;
    }

    @Override
    protected void initViews() {
        // Registered first so that getMsgEvent can receive order pushes.
        registerEventBus(this);
        // Must come before the coupon resets and notifyTotalPrice below, which read the cart
        // total.
        mShoppingCart = (ShoppingCart) getIntent().getSerializableExtra("data");
        orderType = mShoppingCart.getTag() == 1 ? ApiConst.TAG_ARRIVE_ORDER : ApiConst.TAG_DOOR_ORDER;
        if (orderType == ApiConst.TAG_DOOR_ORDER) {
            mPresenter.getShippingAddress(sp.getToken());
        }

        // 默认半小时后
        Calendar calendar = Calendar.getInstance();
        // For example, if the screen opens at 14:10 the field starts at 14:40, in the format
        // OptionsSelectUtil.getTime produces; the user can change it through ll_appoint_time.
        calendar.add(Calendar.MINUTE, 30);
        tvAppointTime.setText(OptionsSelectUtil.getTime(new Date(calendar.getTimeInMillis())));

        SubmitShopOrderAdapter serveAdapter = new SubmitShopOrderAdapter(R.layout.item_serve_detail, mShoppingCart.getShoppingList());
        // The header is inflated without a parent and shown above the cart items.
        serveAdapter.setHeaderView(getLayoutInflater().inflate(R.layout.layout_submit_product_head, null));
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, serveAdapter);

        // Both coupons start unused. This sets their ids to empty strings and their reductions to
        // 0, and draws the total each time.
        setSystemCouponNoUse();
        setShopCouponNoUse();

        // Draws the total with outfee still 0; the fare line below is shown only for door orders
        // and is filled by getOutFeeSuccess.
        notifyTotalPrice();
        tvCarFare.setVisibility(orderType == ApiConst.TAG_DOOR_ORDER ? View.VISIBLE : View.GONE);

        orderBean = new SubmitShopOrderBean();
        orderBean.setShopId(mShoppingCart.getShopId());

        // Builds one OrderItem per cart entry, in cart order; this list is what the coupon picker
        // and the out fee query receive with orderBean.
        List<SubmitShopOrderBean.OrderItem> orderItemList = new ArrayList<>();
        for (ShoppingBean shoppingBean : mShoppingCart.getShoppingList()) {
            orderItemList.add(new SubmitShopOrderBean.OrderItem(shoppingBean));
        }
        orderBean.setItems(orderItemList);
    }

    @OnClick({R.id.iv_back, R.id.fl_select_address, R.id.ll_appoint_time, R.id.ll_coupon, R.id.ll_shop_coupon, R.id.btn_submit
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // onActivityResult handles the chosen address under SELECT_ADDRESS_CODE.
            case R.id.fl_select_address:// 选择地址
                SelectAddressActivity.actionStart(mContext);
                break;
            case R.id.ll_appoint_time:// 选择预约时间
                OptionsSelectUtil.alertTime(mContext, tvAppointTime);
                break;
            case R.id.ll_coupon:// 平台优惠券
                // addressId is set only by setAddress, so until a default or picked address
                // arrives a door order gets the toast instead of the coupon picker.
                if (orderType == ApiConst.TAG_DOOR_ORDER && TextUtils.isEmpty(addressId)) {
                    showToast(R.string.s_select_addr);
                } else {
                    // Request code SELECT_SYSTEM_COUPON is the platform coupon and SELECT_SHOP_COUPON
                    // the shop coupon. These must match the cases in onActivityResult.
                    SelectShopCouponActivity.actionStart(mContext, orderBean, IdentifierConst.SELECT_SYSTEM_COUPON);
                }
                break;
            case R.id.ll_shop_coupon:// 店铺优惠券
                if (orderType == ApiConst.TAG_DOOR_ORDER && TextUtils.isEmpty(addressId)) {
                    showToast(R.string.s_select_addr);
                } else {
                    SelectShopCouponActivity.actionStart(mContext, orderBean, IdentifierConst.SELECT_SHOP_COUPON);
                }
                break;
            case R.id.btn_submit://提交订单
                submitOrder();
                break;
        }
    }

    /**
     * The checks run in order: a door order without an address stops first, then an empty
     * appointment time. Only when both pass is the bean filled and sent.
     */
    void submitOrder() {
        if (orderType == ApiConst.TAG_DOOR_ORDER && TextUtils.isEmpty(addressId)) {
            showToast(R.string.s_select_addr);
        } else if (TextUtils.isEmpty(tvAppointTime.getText().toString())) {
            showToast(R.string.s_appoint_tip);
        } else {
            orderBean.setOrderType(orderType);
            orderBean.setAppointmentTime(tvAppointTime.getText().toString());
            // Unused coupons are sent as empty strings, set by the NoUse methods, not as null.
            orderBean.setShopCouponId(shopCouponId);
            orderBean.setSystemCouponId(systemCouponId);
            orderBean.setRemark(etRemark.getText().toString().trim());
            // Disables the button before the request so that a second tap cannot send the order
            // twice; reset() restores it.
            setSubmitState();
            Log.e("afagag", DataTransUtil.parseBeanToJson(orderBean));
            mPresenter.submitOrder(sp.getToken(), orderBean);
        }
    }

    void setSubmitState() {
        btnSubmit.setClickable(false);
        btnSubmit.setBackgroundResource(R.color.gray_cc);
        btnSubmit.setText(R.string.rescue_admit);
        llPage.setVisibility(View.VISIBLE);
        llPage.setOnClickListener(null);
    }

    /**
     * Worked example: a cart of 100, an outfee of 8, a platform coupon of 10 and a shop coupon of
     * 5 give a coupon line of 15 and a total of 93. If the coupons exceed the rest, for example a
     * cart of 10 with 15 off, the total shows 0 rather than a negative amount.
     */
    void notifyTotalPrice(){
        float coupon_total = reduceSystemPrice + reduceShopPrice;
        tvCouponTotal.setText(SpannableBuilder.create(mContext).append(getString(R.string.s_coupon_total), R.dimen.sp11, R.color.gray_999)
                .append(getString(R.string.product_money, coupon_total), R.dimen.sp11, R.color.gray_333)
                .build());
        // Uses INVISIBLE rather than GONE, so the line keeps its space when no coupon applies.
        tvCouponTotal.setVisibility(coupon_total>0?View.VISIBLE:View.INVISIBLE);

        float total_price = mShoppingCart.getTotalPrice() + outfee - coupon_total;
        tvTotal.setText(SpannableBuilder.create(mContext).append(getString(R.string.s_total), R.dimen.sp14, R.color.gray_333)
        .append(getString(R.string.product_money,total_price>0?total_price:0), R.dimen.sp14, R.color.colorPrimary)
                .build());
    }

    @Override
    public void reset() {
        btnSubmit.setBackgroundResource(R.color.colorPrimary);
        btnSubmit.setText(R.string.s_order_text);
        btnSubmit.setClickable(true);
        llPage.setVisibility(View.GONE);
    }

    @Override
    public void getOutFeeSuccess(String outfeetotal) {
        // An empty value leaves both the fare text and outfee as they were. Otherwise a value such
        // as "8.5" shows in the fare line and adds 8.5 to the total.
        if(!TextUtils.isEmpty(outfeetotal)){
            tvCarFare.setText(getString(R.string.s_outfee_total, outfeetotal));
            outfee = Float.parseFloat(outfeetotal);
            notifyTotalPrice();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so backing out of a picker leaves the current address and
        // coupons as they were.
        if (resultCode == Activity.RESULT_OK) {
            CouponBean.CouponItem couponItem;
            switch (requestCode) {
                case IdentifierConst.SELECT_ADDRESS_CODE:
                    // The address result is read without a null check, so the picker must return
                    // an intent that carries the item under "data".
                    ShippingAddressBean.ShippingAddressItem addressData = (ShippingAddressBean.ShippingAddressItem) data.getSerializableExtra("data");
                    setAddress(addressData);
                    break;
                case IdentifierConst.SELECT_SHOP_COUPON:// 店铺优惠券
                    // A RESULT_OK with no intent clears a shop coupon that was set; when none was
                    // set, nothing changes.
                    if (data == null) {
                        if (!TextUtils.isEmpty(shopCouponId)) {
                            setShopCouponNoUse();
                        }
                    } else {
                        // The coupon's reduce money is shown as given, and the same string is
                        // parsed into reduceShopPrice; for example, "5" takes 5 off the total.
                        couponItem = (CouponBean.CouponItem) data.getSerializableExtra("data");
                        tvShopCoupon.setText("-\uffe5" + couponItem.getReduce_money());
                        tvShopCoupon.setTextColor(getResources().getColor(R.color.colorPrimary));
                        shopCouponId = couponItem.getId();
                        reduceShopPrice = Float.parseFloat(couponItem.getReduce_money());
                        notifyTotalPrice();
                    }
                    break;
                case IdentifierConst.SELECT_SYSTEM_COUPON:// 平台优惠券
                    // Same handling as the shop coupon, but for the platform coupon id and
                    // reduceSystemPrice.
                    if (data == null) {
                        if (!TextUtils.isEmpty(systemCouponId)) {
                            setSystemCouponNoUse();
                        }
                    } else {
                        couponItem = (CouponBean.CouponItem) data.getSerializableExtra("data");
                        tvSystemCoupon.setText("-\uffe5" + couponItem.getReduce_money());
                        tvSystemCoupon.setTextColor(getResources().getColor(R.color.colorPrimary));
                        systemCouponId = couponItem.getId();
                        reduceSystemPrice = Float.parseFloat(couponItem.getReduce_money());
                        notifyTotalPrice();
                    }
                    break;
            }
        }
    }

    @Override
    public void createShopOrderSuccess(CreateShopOrderBean.CreateShopOrderData data) {
        // The button stays disabled from setSubmitState and now shows a waiting text; storing data
        // enables order events and the cancel path.
        btnSubmit.setText(R.string.wait_take_order);
        createOrderData = data;
    }

    @Override
    public void getDefaultAddressSuccess(ShippingAddressBean.ShippingAddressItem address) {
        // Only door orders request the default address, so only they reach this method and show
        // the address row.
        flSelectAddress.setVisibility(View.VISIBLE);
        if (address != null) {
            setAddress(address);
        } else {
            // With no default address, the picker prompt shows and addressId stays empty, so
            // coupons and submit still ask for an address.
            tvSelectAddr.setVisibility(View.VISIBLE);
            llAdddress.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the address id both in orderBean and in addressId: the bean carries it to the server,
     * and the field drives the address checks.
     */
    void setAddress(ShippingAddressBean.ShippingAddressItem addressData) {
        orderBean.setAddressId(addressData.getAid());
        addressId = addressData.getAid();
        llAdddress.setVisibility(View.VISIBLE);
        tvSelectAddr.setVisibility(View.GONE);
        tvContacts.setText(SpannableBuilder.create(mContext).append(getString(R.string.s_contacts), R.color.gray_666)
                .append(addressData.getContactsName(), R.color.gray_333)
                .build());
        tvPhone.setText(addressData.getMobile());
        tvAddr.setText(SpannableBuilder.create(mContext).append(getString(R.string.s_shop_addr), R.color.gray_666)
                .append(addressData.getPca() + addressData.getAddress(), R.color.gray_333)
                .build());

        // The out fee is requested only after the bean holds the new address id; the answer comes
        // back through getOutFeeSuccess.
        mPresenter.getOutFee(sp.getToken(), orderBean);
    }

    /**
     * Also used at start-up. The id becomes an empty string, which TextUtils.isEmpty in
     * onActivityResult treats the same as no coupon.
     */
    void setSystemCouponNoUse() {
        tvSystemCoupon.setText(R.string.coupon_no_use);
        tvSystemCoupon.setTextColor(getResources().getColor(R.color.gray_999));
        systemCouponId = "";
        reduceSystemPrice = 0;
        notifyTotalPrice();
    }

    /**
     * Shop coupon counterpart of setSystemCouponNoUse.
     */
    void setShopCouponNoUse() {
        tvShopCoupon.setText(R.string.coupon_no_use);
        tvShopCoupon.setTextColor(getResources().getColor(R.color.gray_999));
        shopCouponId = "";
        reduceShopPrice = 0;
        notifyTotalPrice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(PublicEventBean publicEventBean) {
        // TAKE_SHOP_ORDER_CODE carries JSON with "orderNo"; SHOP_REFUSE_ORDER_CODE carries the bare
        // order number. Events for other orders, and all events before this screen's order is
        // created, are ignored.
        if (createOrderData == null) return;
        switch (publicEventBean.code) {
            case ApiConst.TAKE_SHOP_ORDER_CODE://商家接单
                try {
                    JSONObject jsonObject = new JSONObject(publicEventBean.msg);
                    String pushOrderNo = jsonObject.getString("orderNo");
                    // A msg that is not JSON or has no orderNo goes to the catch and changes
                    // nothing.
                    if (pushOrderNo.equals(createOrderData.getOrderNo())) {
                        // Merchant accepted: open payment with TAG_SUBMIT_ODER_PAY and leave this
                        // screen.
                        PayShopOrderActivity.actionStart(mContext, createOrderData, ApiConst.TAG_SUBMIT_ODER_PAY);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case ApiConst.SHOP_REFUSE_ORDER_CODE://商家拒接单
                // A refusal closes the screen without opening payment.
                if (publicEventBean.msg.equals(createOrderData.getOrderNo())) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Once the order exists, back asks whether to keep waiting or to cancel. Canceling first
        // loads the CANCEL_ORDER_REASON list.
        if (createOrderData != null) {//订单已提交，可以取消订单
            new AlertDialog.Builder(this).setMessage(R.string.sure_cancel_order)
                    .setPositiveButton(R.string.continue_wait, (dialog, which) -> dialog.dismiss())
                    .setNegativeButton(R.string.cancel_order, (dialog, which) -> {
                        // Cancellation continues in getSelectTypeSuccess once the reason list
                        // arrives; this dialog itself sends no cancel request.
                        mPresenter.getSelectType(ApiConst.CANCEL_ORDER_REASON);
                        dialog.dismiss();
                    })
                    .show();
        } else {
            // Before an order exists, back just closes the screen.
            finish();
        }
    }

    @Override
    public void cancelOrderSuccess() {
        // Reached after the cancel request built in getSelectTypeSuccess succeeds.
        finish();
    }

    @Override
    public void getSelectTypeSuccess(int type, List<SelectTypeBean.SelectTypeItem> data) {
        // Shows the reasons loaded for CANCEL_ORDER_REASON. The picked reason id and name go with
        // the created order's id into CancelShopOrderBean, and a successful cancel ends in
        // cancelOrderSuccess.
        new CancelReasonDialog(mContext, data, (reasonTypeId, reasonTypeName) -> {
            CancelShopOrderBean bean = new CancelShopOrderBean(createOrderData.getId(), reasonTypeId, reasonTypeName);
            mPresenter.cancelOrder(sp.getToken(), bean);
        }).show();
    }
}
