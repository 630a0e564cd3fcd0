/*
 * Robolectric tests that drive the shop-order screens end to end against the in-process backend:
 * checkout with coupons and addresses, the shop's accept, refuse and finish pushes, payment
 * channels, cancelling, tab tracking, rating, after-sale requests and invoices. Before each test
 * the user logs in, the WebSocket service starts and the test waits until the backend can push to
 * it, so every shop action sent as a backend command reaches the open screens. The static helpers
 * are shared by all tests; they open activities, hand results between them by hand and read orders
 * back from the backend's lists. Several helpers take the last entry of a backend list as the
 * record just created.
 */
package com.zenrevex.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenrevex.c.bean.AfterServiceRecordBean;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.bean.Product;
import com.zenrevex.c.bean.ShopInvoiceSectionBean;
import com.zenrevex.c.ui.activity.InvoiceAdmitSuccessActivity;
import com.zenrevex.c.ui.activity.shop.ShopInvoiceAdmitActivity;
import com.zenrevex.c.ui.activity.shop.ShopInvoiceListActivity;
import com.zenrevex.c.bean.RescueBean;
import com.zenrevex.c.bean.ShoppingCart;
import com.zenrevex.c.bean.event.PublicEventBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.service.WebSocketService;
import com.zenrevex.c.ui.activity.MainActivity;
import com.zenrevex.c.ui.adapter.MyPagerAdapter;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.zenrevex.c.ui.activity.SelectMapAddressActivity;
import com.zenrevex.c.ui.activity.shop.SelectShopAddressActivity;
import com.zenrevex.c.ui.activity.shop.AfterServiceApplyActivity;
import com.zenrevex.c.ui.activity.shop.AfterServiceDetailActivity;
import com.zenrevex.c.ui.activity.shop.AfterServiceListActivity;
import com.zenrevex.c.ui.activity.shop.PayShopOrderActivity;
import com.zenrevex.c.ui.activity.shop.SelectShopCouponActivity;
import com.zenrevex.c.bean.ShopOrderListBean;
import com.zenrevex.c.ui.activity.shop.ShopOrderActivity;
import com.zenrevex.c.ui.activity.shop.ShopOrderCommentActivity;
import com.zenrevex.c.ui.activity.shop.ShopOrderDetailActivity;
import com.zenrevex.c.ui.activity.shop.SubmitShopOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

public class ShopOrdersTest extends AppTest {
    /**
     * Mobile number of the logged-in user; it also serves as the push target id and as the owner
     * of the after-sale records.
     */
    static final String ME = "13800000000";
    /**
     * Controller of the push service; created before each test and destroyed after it.
     */
    ServiceController<WebSocketService> push;

    @Before
    public void loginAndListen() {
        loginDemo();
        // The service must exist before the position event is posted, or nothing would be
        // subscribed to receive it.
        push = Robolectric.buildService(WebSocketService.class).create();
        RescueBean position = new RescueBean();
        position.setId(ME);
        // Longitude first, then latitude, matching the LatLonPoint built later from the same
        // coordinates in reverse order.
        position.setPosition(java.util.Arrays.asList("116.39747", "39.908823"));
        EventBus.getDefault().post(position);
        // A backend answer of "pushed" to a ping for this user means the socket is connected;
        // until then, shop commands in the tests would not reach the app.
        waitFor("the push channel", () -> "pushed".equals(backend.command("push " + ME + " 0 ping")));
    }

    @After
    public void stopListening() {
        push.destroy();
    }

    static JsonObject order(String orderNo) {
        // Reads the backend's own order record, so assertions see server-side state rather than
        // what the screen shows.
        return backend.find("shopOrders", "orderNo", orderNo);
    }

    /** The checkout of a cart filled as the shop's product tab fills it (tag 1: in-store). */
    static SubmitShopOrderActivity checkout(int tag, String shopId, String... productIds) {
        // Tag 0 gives the door-delivery checkout, which needs an address and charges a delivery
        // fee; tag 1 is in-store.
        ShoppingCart cart = new ShoppingCart(tag, shopId);
        for (String id : productIds) {
            // Product ids are matched against the shop's catalogue; an id given twice is pushed
            // twice, which makes two units, and an unknown id adds nothing.
            for (JsonElement p : backend.find("orderShops", "id", shopId).getAsJsonArray("products")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(id)) cart.push(new Gson().fromJson(p, Product.class));
            }
        }
        return open(SubmitShopOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubmitShopOrderActivity.class).putExtra("data", cart));
    }

    /** Submits and waits for the created order; answers its number. */
    static String submit(SubmitShopOrderActivity s) {
        click(s, R.id.btn_submit);
        // The submit button's text turning to the waiting-for-acceptance label marks the moment
        // the server has created the order.
        waitFor("the order", () -> text(s, R.id.btn_submit).equals("等待接单"));
        // Takes the newest order in the backend list, which is correct only if no other order was
        // appended after this submit.
        return ((JsonObject) backend.list("shopOrders").get(backend.list("shopOrders").size() - 1)).get("orderNo").getAsString();
    }

    static void layout(View v) {
        // An exact 1080×1920 measure and layout make the RecyclerView bind its rows, so
        // getViewByPosition can find child views.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Clicks the child view of a row of the list, or the row when childId is 0. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void clickRow(RecyclerView rv, int row, int childId) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // Rows arrive asynchronously; waiting until more rows exist than the index prevents an
        // out-of-range access.
        waitFor("the rows", () -> adapter.getData().size() > row);
        if (childId == 0) {
            // The item listener is called directly with a null view, so it only works for
            // listeners that use the adapter and position alone.
            adapter.getOnItemClickListener().onItemClick(adapter, null, row);
        } else {
            layout(rv);
            adapter.getViewByPosition(rv, row, childId).performClick();
        }
        // Idling the main looper runs whatever the click posted, such as a finish or a started
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks coupon row (or "no use" when row is -1) for the checkout's coupon line. */
    static List<?> pickCoupon(SubmitShopOrderActivity s, int line, int row) throws Exception {
        click(s, line);
        // The coupon screen the checkout started is taken from the shadow's queue and opened
        // separately.
        Intent it = shadowOf(s).getNextStartedActivity();
        SelectShopCouponActivity c = open(SelectShopCouponActivity.class, it);
        if (row < 0) {
            RecyclerView rv = c.findViewById(R.id.rv_list);
            waitFor("the coupons", () -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
            // The "no use" button is pressed only once the list has loaded, because the picker's
            // data is returned afterwards.
            c.findViewById(R.id.tv_no_use).performClick();
        } else {
            clickRow(c.findViewById(R.id.rv_list), row, R.id.tv_action);
        }
        // Choosing must close the picker; otherwise no result would be set.
        assertTrue(c.isFinishing());
        // Robolectric does not pass results between separately opened activities, so the picker's
        // result code and intent are handed to the checkout by hand.
        shadowOf(s).receiveResult(it, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Answers the picker's loaded coupons so callers can check which ones were offered.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) c.findViewById(R.id.rv_list)).getAdapter()).getData();
    }

    /** Confirms the first cancel reason in the reason dialog now shown. */
    static void confirmReason() {
        // The reason dialog is recognised by its radio group; the latest dialog can still be the
        // earlier confirmation for a moment.
        waitFor("the reasons", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup) != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_leftbtn).performClick();
    }

    static void answerAlert(int button) {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDoorOrderWithCouponWaitsForTheShopThenOpensPayment() throws Exception {
        // Two units of p9011 at ¥30 plus the ¥5 fee give the ¥65 total asserted below.
        SubmitShopOrderActivity s = checkout(0, "s901", "p9011", "p9011");
        waitFor("the default address and its fee", () -> text(s, R.id.tv_car_fare).equals("配送费：￥5"));
        assertTrue(text(s, R.id.tv_addr).contains("东华门街道8号"));
        assertTrue(text(s, R.id.tv_total).endsWith("￥65.00"));

        // Every coupon the picker offered must be the ¥10-off-¥50 one; row 0 is chosen.
        for (Object c : pickCoupon(s, R.id.ll_coupon, 0)) assertEquals("满50减10", ((CouponBean.CouponItem) c).getName());
        assertEquals("-￥10", text(s, R.id.tv_coupon));
        // ¥65 minus the ¥10 coupon leaves ¥55, which is also the payment stored on the server.
        assertTrue(text(s, R.id.tv_total).endsWith("￥55.00"));
        ((TextView) s.findViewById(R.id.et_remark)).setText("放门口");
        click(s, R.id.ll_appoint_time);
        // Confirms the time picker at its current value, which the server must then hold as the
        // appointment time.
        pick();
        String no = submit(s);
        assertEquals(text(s, R.id.tv_appoint_time), order(no).get("appointmentTime").getAsString());
        // After submitting, the checkout stays open in a waiting state with the page shown and the
        // button disabled.
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_page).getVisibility());
        assertFalse(s.findViewById(R.id.btn_submit).isClickable());
        assertEquals("55", order(no).get("payment").getAsString());
        assertEquals("放门口", order(no).get("remark").getAsString());
        // The chosen coupon is marked used as soon as the order is created, before any payment.
        assertTrue(backend.find("userCoupons", "id", "uc901").get("used").getAsBoolean());

        // The shop's acceptance is pushed over the socket; the checkout reacts by closing and
        // opening the payment screen.
        assertEquals("pushed", backend.command("shopaccept " + no));
        waitFor("the payment screen", s::isFinishing);
        PayShopOrderActivity pay = next(s, PayShopOrderActivity.class);
        assertTrue(text(pay, R.id.tv_fee).contains("55"));
    }

    @Test
    public void aDoorOrderWithoutAddressIsRefusedAndTheShopsRefusalCloses() throws Exception {
        JsonObject address = backend.find("addresses", "aid", "a901");
        // Clearing the default flag makes the door checkout find no address; it is restored at
        // once so later checkouts see it again.
        address.addProperty("isDefault", 0);
        SubmitShopOrderActivity door = checkout(0, "s901", "p9012");
        waitFor("no default address", () -> door.findViewById(R.id.tv_select_addr).getVisibility() == View.VISIBLE);
        click(door, R.id.btn_submit);
        // Submitting with no address must be refused by the toast only.
        assertEquals("请选择收货地址", toast());
        address.addProperty("isDefault", 1);

        SubmitShopOrderActivity s = checkout(1, "s902", "p9021");
        // With the shop coupon the in-store total drops to ¥0.00; choosing "no use" brings it back
        // to ¥12.00.
        pickCoupon(s, R.id.ll_shop_coupon, 0);
        assertTrue(text(s, R.id.tv_total).endsWith("￥0.00"));
        pickCoupon(s, R.id.ll_shop_coupon, -1);
        assertEquals("不使用优惠券", text(s, R.id.tv_shop_coupon));
        assertTrue(text(s, R.id.tv_total).endsWith("￥12.00"));
        String no = submit(s);
        assertEquals("pushed", backend.command("shoprefuse " + no));
        waitFor("the checkout to close", s::isFinishing);
        // After the refusal push the server holds the order with status -1 and the checkout has
        // closed.
        assertEquals(-1, order(no).get("status").getAsInt());
        // The refused order's coupon is not left marked used.
        assertFalse(backend.find("userCoupons", "id", "uc902").get("used").getAsBoolean());
    }

    @Test
    public void theShopsPushesBeforeTheOrderIsKnownAreLeftAlone() throws Exception {
        // An EventBus that rethrows subscriber exceptions makes any crash in a push handler fail
        // this test instead of being logged.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", EventBus.builder().throwSubscriberException(true).build());
        // An open checkout that has not submitted yet must ignore pushes for another order.
        SubmitShopOrderActivity s = checkout(1, "s901", "p9012");
        ApiConst.BASE_SERVER_URL = backend.baseUrl() + "offline/"; // the detail never comes
        // The detail screen is opened for order S1, but its data never loads, so pushes for S1
        // arrive before the order is known.
        open(ShopOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailActivity.class).putExtra("data", "S1"));
        // Each string holds a code and a message split at the first space; the messages therefore
        // must contain no spaces.
        for (String push : new String[]{"60001 {\"orderNo\":\"S1\"}", "60003 S1", "60004 S1"}) {
            PublicEventBean e = new PublicEventBean();
            e.code = Integer.parseInt(push.split(" ")[0]);
            e.msg = push.split(" ")[1];
            EventBus.getDefault().post(e);
        }
        // None of the pushes may close the unrelated checkout.
        assertFalse(s.isFinishing());
    }

    @Test
    public void aRecycledRowOfAnUnusableCouponTakesNoTap() throws Exception {
        // A fresh user receives four copies of coupon uc901, one with price 0 and three with price
        // 999.
        JsonObject me = AccountTest.signedIn("13900000051", 1);
        for (String price : new String[]{"0", "999", "999", "999"}) {
            JsonObject c = backend.find("userCoupons", "id", "uc901").deepCopy();
            c.addProperty("id", "U" + backend.newId());
            c.add("mobile", me.get("mobile"));
            c.addProperty("price", price);
            backend.list("userCoupons").add(c);
        }
        SubmitShopOrderActivity s = checkout(1, "s901", "p9012");
        click(s, R.id.ll_coupon);
        SelectShopCouponActivity c = open(SelectShopCouponActivity.class, shadowOf(s).getNextStartedActivity());
        RecyclerView rv = c.findViewById(R.id.rv_list);
        // The list must show all five rows before the recycling below is set up.
        waitFor("the coupons", () -> rv.getAdapter().getItemCount() == 5);
        // With no view cache, rows scrolled off are recycled at once, so the same holder is
        // rebound to a later position.
        rv.setItemViewCacheSize(0);
        // A one-pixel-high list shows a single row, so each scroll pushes rows out and forces
        // holders to be reused.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1); // one line of the list shows
        rv.scrollBy(0, rv.getChildAt(0).getHeight());
        RecyclerView.ViewHolder usable = rv.findViewHolderForAdapterPosition(1);
        // Scrolls in 20-pixel steps, at most 30 times, until the holder first bound to position 1
        // has been rebound to position 2 or later.
        for (int i = 0; i < 30 && usable.getAdapterPosition() < 2; i++) rv.scrollBy(0, 20);
        assertTrue(usable.getAdapterPosition() > 1); // the row now holds one of the unusable coupons
        // Tapping the action on the recycled holder must act on its current coupon, not the one it
        // first showed, so the picker stays open.
        usable.itemView.findViewById(R.id.tv_action).performClick();
        assertFalse(c.isFinishing());
    }

    /** An order the shop accepted, on the pay screen the push opened. */
    static PayShopOrderActivity acceptedOnPayScreen(String productId) throws Exception {
        SubmitShopOrderActivity s = checkout(1, "s901", productId);
        // Creates an in-store order and has the shop accept it, which moves the checkout on to the
        // payment screen.
        assertEquals("pushed", backend.command("shopaccept " + submit(s)));
        waitFor("the payment screen", s::isFinishing);
        return next(s, PayShopOrderActivity.class);
    }

    static void payWith(Activity pay, int channel) {
        ((RadioButton) pay.findViewById(channel)).setChecked(true);
        click(pay, R.id.tv_sure);
    }

    @Test
    public void theMemberCardPaysFromTheBalanceWhileOnlineChannelsStayUnpaid() throws Exception {
        PayShopOrderActivity pay = acceptedOnPayScreen("p9012");
        // The order number is the label's text with its prefix removed.
        String no = text(pay, R.id.tv_order_sn).replace("订单号：", "");
        JsonObject me = backend.find("users", "mobile", ME);
        // Confirming before any channel is chosen must not pay.
        click(pay, R.id.tv_sure);
        payWith(pay, R.id.rb_wechat);
        // WeChat, Alipay and UnionPay each only start their own flow here; none of them changes
        // the order, so its status is still 1 afterwards.
        waitFor("the WeChat notice", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        payWith(pay, R.id.rb_alipay);
        waitFor("the Alipay answer", () -> "支付失败".equals(toast()));
        payWith(pay, R.id.rb_union);
        waitFor("the UnionPay screen", () -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(com.unionpay.uppay.PayActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, order(no).get("status").getAsInt());

        double balance = me.get("balance").getAsDouble();
        // A balance of 1 is too low for the order, so the member card is refused; the real balance
        // is restored before the next try.
        me.addProperty("balance", 1);
        payWith(pay, R.id.rb_member_card);
        waitFor("the refusal", () -> "余额不足".equals(toast()));
        me.addProperty("balance", balance);
        payWith(pay, R.id.rb_member_card);
        waitFor("the payment", () -> order(no).get("status").getAsInt() == 2);
        // The p9012 order costs 25, which is taken from the user's balance on the server.
        assertEquals(balance - 25, me.get("balance").getAsDouble(), 0.001);
        assertEquals("会员卡支付", order(no).get("paymentType").getAsString());
        waitFor("the detail", () -> {
            // Each poll advances the main looper's clock by 100 ms so a delayed finish of the pay
            // screen can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pay.isFinishing();
        });
        // The pay screen hands the order number to the detail screen it opens.
        assertEquals(no, next(pay, ShopOrderDetailActivity.class).getIntent().getStringExtra("data"));
    }

    @Test
    public void anOrderIsCancelledWithAReasonFromCheckoutPayScreenAndDetail() throws Exception {
        SubmitShopOrderActivity s = checkout(1, "s901", "p9012");
        String waiting = submit(s);
        // Backing out of a waiting checkout asks for confirmation; the negative button leads to
        // the reason dialog.
        s.onBackPressed();
        answerAlert(DialogInterface.BUTTON_NEGATIVE);
        confirmReason();
        waitFor("the checkout to close", s::isFinishing);
        // The cancelled order ends with status 7 and cancel type "31".
        assertEquals(7, order(waiting).get("status").getAsInt());
        assertEquals("31", order(waiting).get("cancelType").getAsString());

        PayShopOrderActivity pay = acceptedOnPayScreen("p9012");
        String unpaid = text(pay, R.id.tv_order_sn).replace("订单号：", "");
        pay.onBackPressed();
        // The pay screen's back dialog is a custom one, answered through its left button.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_leftbtn).performClick();
        confirmReason();
        waitFor("the way home", () -> shadowOf(pay).peekNextStartedActivity() != null);
        // Cancelling an unpaid order from the pay screen returns to the main activity.
        assertEquals(MainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(7, order(unpaid).get("status").getAsInt());

        String no = submit(checkout(1, "s901", "p9012"));
        ShopOrderDetailActivity d = detail(no);
        // On a waiting order the detail's right button cancels it, through the same alert and
        // reason dialogs.
        click(d, R.id.tv_right);
        answerAlert(DialogInterface.BUTTON_NEGATIVE);
        confirmReason();
        waitFor("the cancel", () -> order(no).get("status").getAsInt() == 7);
    }

    static ShopOrderDetailActivity detail(String no) {
        ShopOrderDetailActivity d = open(ShopOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailActivity.class).putExtra("data", no));
        // The detail is ready once its order-number view contains the number.
        waitFor("the detail", () -> text(d, R.id.tv_order_no).contains(no));
        return d;
    }

    @Test
    public void ordersAreTrackedByTabAndTheDetailFollowsTheShop() throws Exception {
        String no = submit(checkout(1, "s901", "p9011"));
        Activity home = home();
        click(home, R.id.ll_shop_order);
        ShopOrderActivity list = next(home, ShopOrderActivity.class);
        // Tab 1 lists orders to pay; an order not yet accepted must appear there and not in tab 2.
        RecyclerView toPay = tab(list, 1);
        waitFor("the order to pay", () -> ((BaseQuickAdapter<?, ?>) toPay.getAdapter()).getData().size() > 0);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) toPay.getAdapter();
        // Takes the last row as the newest order, which the next assertion checks.
        int row = rows.getData().size() - 1;
        assertEquals(no, ((ShopOrderListBean.ShopOrderListItem) rows.getItem(row)).getOrderNo());
        RecyclerView toServe = tab(list, 2);
        waitFor("the orders to serve", () -> ((BaseQuickAdapter<?, ?>) toServe.getAdapter()).getItemCount() > 0);
        for (Object o : ((BaseQuickAdapter<?, ?>) toServe.getAdapter()).getData()) {
            assertFalse(no.equals(((ShopOrderListBean.ShopOrderListItem) o).getOrderNo()));
        }
        // Opens the detail of that row through the item listener.
        clickRow(toPay, row, 0);
        ShopOrderDetailActivity d = next(list, ShopOrderDetailActivity.class);
        waitFor("the detail", () -> text(d, R.id.tv_option).equals("等待接单"));
        assertEquals("取消订单", text(d, R.id.tv_right));
        RecyclerView goods = d.findViewById(R.id.rv_goods);
        layout(goods);
        BaseQuickAdapter<?, ?> lines = (BaseQuickAdapter<?, ?>) goods.getAdapter();
        assertEquals("全合成机油", ((TextView) lines.getViewByPosition(goods, 0, R.id.tv_project)).getText().toString());
        // p9011 is listed as the synthetic oil line at ¥30.
        assertEquals("￥30", ((TextView) lines.getViewByPosition(goods, 0, R.id.tv_price)).getText().toString());

        backend.command("shopaccept " + no);
        // The open detail follows the shop's acceptance push and offers payment, which opens the
        // pay screen.
        waitFor("the pay screen", () -> text(d, R.id.tv_option).equals("去支付"));
        PayShopOrderActivity pay = next(d, PayShopOrderActivity.class);
        payWith(pay, R.id.rb_offline);
        // The offline channel marks the order paid (status 2) on the server.
        waitFor("the offline payment", () -> order(no).get("status").getAsInt() == 2);
        assertEquals("pushed", backend.command("shopfinish " + no));
        // The shop's finish push turns the detail's action into confirming the service.
        waitFor("the finished service", () -> text(d, R.id.tv_option).equals("确认服务完成"));
        click(d, R.id.iv_call);
        assertEquals("tel:01065550001", shadowOf(d).getNextStartedActivity().getDataString());
        click(d, R.id.tv_option);
        // Confirming hides the bottom bar, sets status 10 and leaves rating as the right button.
        waitFor("the confirmation", () -> d.findViewById(R.id.ll_bottom).getVisibility() == View.GONE);
        assertEquals(10, order(no).get("status").getAsInt());
        assertEquals("评价", text(d, R.id.tv_right));
    }

    @Test
    public void aFinishedOrderIsRatedOnlyWithAStar() throws Exception {
        String no = finishedOrder("s902", "p9021");
        ShopOrderDetailActivity d = detail(no);
        click(d, R.id.tv_right);
        ShopOrderCommentActivity c = next(d, ShopOrderCommentActivity.class);
        click(c, R.id.tv_sure);
        // Submitting with no star chosen is refused.
        assertEquals("请选择评分", toast());
        // Tapping star row index 4 stores grade 4, as the comment record below shows.
        clickRow(c.findViewById(R.id.rv_star), 4, 0);
        ((TextView) c.findViewById(R.id.et_comment)).setText("洗得干净");
        click(c, R.id.tv_sure);
        waitFor("the order list", () -> shadowOf(c).peekNextStartedActivity() != null);
        assertEquals(ShopOrderActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        // Rating sets the order's isAppraiseB flag to 1 and appends a comment record with grade
        // and text.
        assertEquals(1, order(no).get("isAppraiseB").getAsInt());
        JsonObject comment = (JsonObject) backend.list("shopComments").get(backend.list("shopComments").size() - 1);
        assertEquals(4, comment.get("grade").getAsInt());
        assertEquals("洗得干净", comment.get("content").getAsString());
    }

    /** An order the shop served and the user confirmed (the shop's side set on the server). */
    static String finishedOrder(String shopId, String... productIds) {
        String no = submit(checkout(1, shopId, productIds));
        // The finished state is written straight into the backend record instead of going through
        // the shop's commands and the user's confirmation.
        order(no).addProperty("status", 10);
        // endTime uses the current time in "yyyy-MM-dd HH:mm" form.
        order(no).addProperty("endTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        return no;
    }

    static Activity home() throws Exception {
        Activity home = StartTest.launch();
        // Each call removes one queued intent, so the loop empties the queue and later
        // getNextStartedActivity calls see only what the test itself starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen started on its own (its location settings) is not looked at here
        }
        return home;
    }

    static android.widget.NumberPicker wheel(View v) {
        // Depth-first search through the view tree; answers the first NumberPicker found, or null
        // when there is none.
        if (v instanceof android.widget.NumberPicker) return (android.widget.NumberPicker) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.NumberPicker w = wheel(((android.view.ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    static void pick() {
        // -1 leaves the wheel at its current value.
        pick(-1);
    }

    /** Confirms the picker now shown, its first wheel set to the index unless that is -1. */
    static void pick(int index) {
        waitFor("the picker", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The wheel is found in the dialog's decor view because the picker dialog has no id to
        // look it up by.
        if (index >= 0) wheel(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).setValue(index);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String refusalOf(Activity a) {
        click(a, R.id.tv_apply);
        // Applying with a field missing should only toast; the toast text names the first missing
        // field.
        return toast();
    }

    @Test
    public void anAfterSaleIsAppliedForWithItsFieldsCheckedInOrder() throws Exception {
        // Two units of p9011 let the after-sale count go up to 2.
        String no = finishedOrder("s901", "p9011", "p9011");
        Activity home = home();
        click(home, R.id.ll_customer_service);
        AfterServiceListActivity list = next(home, AfterServiceListActivity.class);
        RecyclerView orders = list.findViewById(R.id.rv_list);
        waitFor("the finished orders", () -> ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getData().size() > 0);
        int row = 0;
        while (!no.equals(((ShopOrderListBean.ShopOrderListItem) ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getItem(row)).getOrderNo())) row++;
        layout(orders);
        // Each order row holds its own product list; the apply button is on that inner list's
        // first line.
        clickRow((RecyclerView) ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getViewByPosition(orders, row, R.id.rv_project), 0, R.id.tv_apply);
        AfterServiceApplyActivity a = next(list, AfterServiceApplyActivity.class);

        // The fields are checked in a fixed order: type, reason, way, then address, contact and
        // phone.
        assertEquals("请选择服务类型", refusalOf(a));
        click(a, R.id.iv_plus);
        click(a, R.id.iv_plus);
        assertEquals("2", text(a, R.id.tv_count));
        click(a, R.id.tv_type);
        pick();
        assertEquals("请选择申请原因", refusalOf(a));
        click(a, R.id.tv_reason);
        pick();
        assertEquals("请选择售后方式", refusalOf(a));
        click(a, R.id.tv_way);
        pick();
        // The first way fills in the shop's address on its own.
        assertEquals("北京市东城区东长安街1号", text(a, R.id.tv_addr));
        click(a, R.id.tv_way);
        // Way index 1 clears the address so the user must give one; it is stored as the "上门取件"
        // type.
        pick(1);
        assertEquals("", text(a, R.id.tv_addr));
        click(a, R.id.tv_addr);
        Intent toAddress = shadowOf(a).getNextStartedActivity();
        SelectShopAddressActivity where = open(SelectShopAddressActivity.class, toAddress);
        click(where, R.id.tv_save);
        assertEquals("请选择地址", toast());
        click(where, R.id.tv_select_addr);
        Intent toMap = shadowOf(where).getNextStartedActivity();
        assertEquals(SelectMapAddressActivity.class.getName(), toMap.getComponent().getClassName());
        // The map screen is not run; its result is a PoiItem whose title becomes the start of the
        // address.
        shadowOf(where).receiveResult(toMap, Activity.RESULT_OK,
                new Intent().putExtra("data", new PoiItem("天安门广场", "", "北京市", new LatLonPoint(39.908823, 116.39747), 0)));
        ((TextView) where.findViewById(R.id.et_addr_detail)).setText("东门");
        click(where, R.id.tv_save);
        shadowOf(a).receiveResult(toAddress, shadowOf(where).getResultCode(), shadowOf(where).getResultIntent());
        // The address is the place title followed by the detail entered, "天安门广场东门".
        assertEquals("天安门广场东门", text(a, R.id.tv_addr));
        assertEquals("请填写联系人", refusalOf(a));
        ((TextView) a.findViewById(R.id.et_contacts)).setText("张三");
        assertEquals("请填写联系电话", refusalOf(a));
        ((TextView) a.findViewById(R.id.et_phone)).setText("13900000001");

        android.widget.GridView grid = a.findViewById(R.id.gv_photo);
        ((android.view.ViewGroup) grid.getAdapter().getView(0, null, grid)).getChildAt(0).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            java.io.File f = java.io.File.createTempFile("after", ".jpg");
            // Each temp file holds one distinct byte so the two uploads differ.
            java.nio.file.Files.write(f.toPath(), new byte[]{(byte) i});
            paths.add(f.getPath());
        }
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        // The grid reaching three cells after the two uploads shows both photos were added.
        waitFor("the uploads", () -> grid.getAdapter().getCount() == 3);
        click(a, R.id.tv_apply);
        waitFor("the application", a::isFinishing);
        JsonObject rec = (JsonObject) backend.list("afterSales").get(backend.list("afterSales").size() - 1);
        assertEquals(order(no).get("id").getAsString(), rec.get("orderId").getAsString());
        assertEquals("2", rec.get("itemCount").getAsString());
        assertEquals("上门取件", rec.get("cancelType").getAsString());
        assertEquals("天安门广场东门", rec.get("address").getAsString());
        // The two uploaded photos are stored as a comma-separated list.
        assertEquals(2, rec.get("selfPic").getAsString().split(",").length);
    }

    static RecyclerView tab(Activity a, int index) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Idling after changing page lets the fragment create its view and start loading.
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        // Relies on the pager adapter's getItem returning the same fragment instance the pager
        // shows.
        return ((MyPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rv_list);
    }

    static JsonObject record(String status) {
        // Gson's fromJson reads leniently, which is why unquoted keys and single quotes are
        // accepted.
        JsonObject r = new Gson().fromJson("{orderType: 1, shopName: '快修汽车服务中心', targetName: '全合成机油', targetNum: '2', itemCount: '1',"
                + " money: '30', type: '退换货', reasonType: '质量问题', cancelType: '上门取件', address: '北京市东城区东华门街道8号',"
                + " name: '张三', mobile: '13900000001', describe: '漏油', createTime: '2026-01-02 10:00'}", JsonObject.class);
        r.addProperty("id", backend.newId());
        r.addProperty("user", ME);
        // Status is the after-sale's state text, which decides which tab lists the record.
        r.addProperty("status", status);
        // Two photo URLs on the backend, read back by the detail's gallery.
        r.addProperty("selfPic", backend.baseUrl() + "files/a.jpg," + backend.baseUrl() + "files/b.jpg");
        backend.list("afterSales").add(r);
        return r;
    }

    @Test
    public void afterSaleRecordsAreListedByTabAndOpenWithTheirPhotos() throws Exception {
        record("已完成");
        record("处理中");
        int mine = 0, open = 0;
        // Counts across the whole backend list, including records from earlier tests, so the
        // expectations match what the server answers.
        for (JsonElement e : backend.list("afterSales")) {
            mine += ME.equals(e.getAsJsonObject().get("user").getAsString()) ? 1 : 0;
            open += ME.equals(e.getAsJsonObject().get("user").getAsString()) && "处理中".equals(e.getAsJsonObject().get("status").getAsString()) ? 1 : 0;
        }
        Activity home = home();
        click(home, R.id.ll_customer_service);
        AfterServiceListActivity list = next(home, AfterServiceListActivity.class);
        // Tab 1 holds the records still being handled; tab 2 holds all of the user's records.
        RecyclerView ongoingList = tab(list, 1);
        BaseQuickAdapter<?, ?> ongoing = (BaseQuickAdapter<?, ?>) ongoingList.getAdapter();
        waitFor("the open records", () -> ongoing.getData().size() > 0);
        BaseQuickAdapter<?, ?> all = (BaseQuickAdapter<?, ?>) tab(list, 2).getAdapter();
        waitFor("all records", () -> all.getData().size() > 1);
        assertEquals(mine, all.getData().size());
        assertEquals(open, ongoing.getData().size());
        for (Object r : ongoing.getData()) assertEquals("处理中", ((AfterServiceRecordBean.AfterServiceRecordItem) r).getStatus());

        // Opens the last open record, the one added above.
        clickRow(ongoingList, open - 1, 0);
        AfterServiceDetailActivity d = next(list, AfterServiceDetailActivity.class);
        assertEquals("处理中", text(d, R.id.tv_state));
        assertEquals("质量问题", text(d, R.id.tv_reason));
        // The way shown joins the return type and the request type.
        assertEquals("上门取件退换货", text(d, R.id.tv_way));
        android.widget.GridView photos = d.findViewById(R.id.gv_photo);
        assertEquals(2, photos.getAdapter().getCount());
        // Tapping photo 1 must open the gallery at position 1 with every photo URL in order.
        photos.performItemClick(null, 1, 1);
        Intent gallery = shadowOf(d).getNextStartedActivity();
        assertEquals(1, gallery.getIntExtra("position", 0));
        assertEquals(backend.baseUrl() + "files/b.jpg", ((List<?>) gallery.getSerializableExtra("data")).get(1));
    }

    /** Opens the invoice form from the list row of the order. */
    static ShopInvoiceAdmitActivity invoiceFormOf(ShopInvoiceListActivity list, String no) throws Exception {
        RecyclerView rv = list.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor("the paid orders", () -> rows.getData().size() > 0);
        int row = 0;
        while (((ShopInvoiceSectionBean) rows.getItem(row)).isHeader || !no.equals(((ShopInvoiceSectionBean) rows.getItem(row)).t.getOrderNo())) row++;
        clickRow(rv, row, R.id.tv_comment);
        return next(list, ShopInvoiceAdmitActivity.class);
    }

    /** Submits the form and answers the refusal, which must be the hint of the view that is empty. */
    static void refusedFor(Activity form, int emptyView) {
        click(form, R.id.tv_submit);
        // The refusal must equal the hint of the empty view, which ties each check to the field it
        // names.
        assertEquals(((TextView) form.findViewById(emptyView)).getHint().toString(), toast());
    }

    @Test
    public void aShopInvoiceIsRequestedWithEachEmptyFieldRefusedInOrder() throws Exception {
        // s902 does not offer invoices; s901 does.
        String none = finishedOrder("s902", "p9021"), no = finishedOrder("s901", "p9011");
        Activity home = home();
        click(home, R.id.ll_shop_order);
        ShopOrderActivity orders = next(home, ShopOrderActivity.class);
        click(orders, R.id.tv_right);
        ShopInvoiceListActivity list = next(orders, ShopInvoiceListActivity.class);
        invoiceFormOf(list, none);
        // Opening the form for the s902 order only shows a refusal toast.
        waitFor("the shop's invoice types", () -> "该商家暂不支持开票".equals(toast()));

        ShopInvoiceAdmitActivity form = invoiceFormOf(list, no);
        // The amount is the ¥30 paid for p9011.
        assertEquals("30元", text(form, R.id.tv_money));
        refusedFor(form, R.id.tv_invoice_type);
        waitFor("the shop's invoice types", () -> {
            // The invoice types load asynchronously, so the test clicks repeatedly until the type
            // picker shows.
            click(form, R.id.ll_invoice_type);
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        });
        pick();
        assertEquals("纸质普通发票", text(form, R.id.tv_invoice_type));
        // Fields are listed in the order the form checks them; each must be refused empty before
        // it is filled.
        int[] fields = {R.id.et_fptt, R.id.et_sh, R.id.et_phone, R.id.et_email, R.id.et_receiver, R.id.et_mobile};
        String[] values = {"某某科技有限公司", "91110000000000000X", "13800000000", "a@b.cn", "张三", "13900000001"};
        for (int i = 0; i < fields.length; i++) {
            refusedFor(form, fields[i]);
            ((TextView) form.findViewById(fields[i])).setText(values[i]);
        }
        refusedFor(form, R.id.tv_area);
        click(form, R.id.tv_area);
        // The area picker is confirmed at its current value; only the street address is missing
        // after that.
        pick();
        refusedFor(form, R.id.et_address);
        ((TextView) form.findViewById(R.id.et_address)).setText("东华门街道8号");
        click(form, R.id.tv_submit);
        waitFor("the success screen", () -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(InvoiceAdmitSuccessActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The stored invoice is found by the order's id and must hold the tax number, the ¥30
        // amount and the entered address.
        JsonObject inv = backend.find("shopInvoices", "orderId", order(no).get("id").getAsString());
        assertEquals("91110000000000000X", inv.get("dutyNumber").getAsString());
        assertEquals("30", inv.get("amount").getAsString());
        assertTrue(inv.get("address").getAsString().endsWith("东华门街道8号"));
    }
}
