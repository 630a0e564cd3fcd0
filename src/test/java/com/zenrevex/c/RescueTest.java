/*
 * Robolectric tests of the rescue flow against the backend: applying, waiting, cancelling, the
 * driver's acceptance, paying the travel and service fees with coupons or card balance, following
 * the vehicle, finishing, rating, complaining, the order list and the completed-order page, and
 * the pay SDK's answer. Orders are JsonObjects placed straight into the backend's rescueOrders
 * list by order(), and the server's handlers change those same objects, so tests read status and
 * other fields from them directly. Driver actions are played through backend.command strings,
 * whose answers name the pushed code. Activities started through start() are recorded so close()
 * can tear them down after each test, together with the push service and the spoken-text log.
 */
package com.zenrevex.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrevex.c.bean.CommonOrderBean;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.bean.RescueBean;
import com.zenrevex.c.service.WebSocketService;
import com.zenrevex.c.tts.SpeakVoiceUtil;
import com.zenrevex.c.ui.activity.MainActivity;
import com.zenrevex.c.ui.activity.SelectCouponActivity;
import com.zenrevex.c.ui.activity.rescue.ApplyRescueActivity;
import com.zenrevex.c.ui.activity.rescue.InServiceActivity;
import com.zenrevex.c.ui.activity.rescue.PayCarFareActivity;
import com.zenrevex.c.ui.activity.rescue.PayServiceActivity;
import com.zenrevex.c.ui.activity.rescue.RescueCommentActivity;
import com.zenrevex.c.ui.activity.rescue.ServeFinishActivity;
import com.zenrevex.c.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenrevex.c.bean.RescueOrderSectionBean;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.ui.activity.ImageGalleryActivity;
import com.zenrevex.c.ui.activity.rescue.ComplainActivity;
import com.zenrevex.c.ui.activity.rescue.CompletedOrderDetailActivity;
import com.zenrevex.c.ui.activity.rescue.RescueOrderListActivity;
import com.zenrevex.c.wxapi.WXPayEntryActivity;

import android.support.v7.widget.RecyclerView;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class RescueTest extends AppTest {
    /**
     * The demo account's id; orders, coupons, balance lookups and push targets all use it.
     */
    static final String USER = "13800000000";
    /**
     * Controllers of each activity started through start(), closed after the test so no screen
     * keeps reacting to events in the next one.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The push service when a test starts one, otherwise null, which close() checks.
     */
    ServiceController<WebSocketService> channel;

    @After
    public void close() {
        // Each activity is taken through pause, stop and destroy in lifecycle order.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        if (channel != null) channel.destroy();
        // SPOKEN gathers text handed to speech; clearing it keeps one test's announcements out of
        // another's checks.
        SpeakVoiceUtil.SPOKEN.clear();
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume; idling the main looper then runs work those
        // callbacks posted before the activity is returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    <T extends Activity> T go(Activity from, Class<T> type) {
        // Takes the intent that from started for type, as the base class's started() finds it, and
        // runs it as a real recorded activity.
        return start(type, started(from, type));
    }

    /** An order held by the server for the demo user, as the driver's commands leave it. */
    static JsonObject order(int status) {
        JsonObject o = JsonParser.parseString("{user:'13800000000',userCNickName:'演示车主',userCMobile:'13800000000',"
                + "rescueSite:'天安门广场',usercLocation:['39.908823','116.39747'],rescueProjectArry:['搭电'],outFee:'30.00',"
                + "realityOutFee:'30.00',orderTotal:'0',realityOrderTotal:'0',driver:'王师傅',vehicle:'B1001',mobile:'13900000001',"
                + "cardNum:'京A12345',cardType:'救援车',headPic:'',starLevel:'4.8',isCbAppraise:0,creatTime:'2026-12-17 08:00:00',"
                + "acceptTime:'2026-12-17 08:00:00'}").getAsJsonObject();
        // A fresh number per call keeps several orders in one test apart.
        o.addProperty("orderNo", "T" + backend.newId());
        o.addProperty("status", status);
        // The object itself goes into the backend's list, so the server's changes to it are seen
        // by the test.
        backend.list("rescueOrders").add(o);
        return o;
    }

    static Intent data(JsonObject o) {
        // Order screens receive the order as a CommonOrderBean under the data extra, converted
        // here from the JSON with Gson.
        return new Intent().putExtra("data", new Gson().fromJson(o, CommonOrderBean.class));
    }

    static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    /** The push channel open, with the server knowing it from a posted position (as the waiting screen posts). */
    void online(String orderNo) {
        // Starts the push service, posts a category 1 position tied to the order, then waits until
        // a push to the user with code 0 is delivered, which shows the server knows the channel.
        channel = Robolectric.buildService(WebSocketService.class).create();
        RescueBean p = new RescueBean();
        p.setId(USER);
        p.setOrderNo(orderNo);
        p.setCategory(1);
        p.setPosition(Arrays.asList("116.39747", "39.908823"));
        EventBus.getDefault().post(p);
        waitFor("the push channel", () -> backend.push(USER, 0, ""));
    }

    /** From the home screen after login to the rescue form with its services loaded. */
    ApplyRescueActivity form() {
        loginDemo();
        MainActivity home = start(MainActivity.class, new Intent());
        TextView addr = home.findViewById(R.id.tv_addr);
        // The address must be filled before tapping rescue; an empty one is refused with a toast.
        waitFor("the address", () -> addr.getText().length() > 0);
        click(home, R.id.tv_rescue);
        ApplyRescueActivity a = go(home, ApplyRescueActivity.class);
        AdapterView<?> grid = a.findViewById(R.id.gv_serve);
        // Four services are in the grid once they have loaded from the server.
        waitFor("the services", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        return a;
    }

    /** The form sent with the first service; answers the new order as the server holds it. */
    JsonObject apply(ApplyRescueActivity a) {
        AdapterView<?> grid = a.findViewById(R.id.gv_serve);
        // Picks the grid's first service.
        grid.performItemClick(null, 0, 0);
        // The list size before sending is the index the new order will take, since it is the next
        // one added.
        int before = backend.list("rescueOrders").size();
        click(a, R.id.tv_rescue);
        // orderNO is set on the activity only once the server has answered the application, so it
        // marks that the order exists.
        waitFor("the order", () -> ReflectionHelpers.getField(a, "orderNO") != null);
        return backend.list("rescueOrders").get(before).getAsJsonObject();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void press(Dialog d, int id) {
        d.findViewById(id).performClick();
        // Idling after the click runs what the click posted, such as a following dialog or
        // request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void reasons(Activity a) {
        // The screens fetch their cancel reasons from the server; until reasonList is set, there
        // is nothing to offer in a reason dialog.
        waitFor("the cancel reasons", () -> ReflectionHelpers.getField(a, "reasonList") != null);
    }

    /** Confirms the cancel-reason dialog with its first reason and waits for the server to cancel. */
    static void cancelWithReason(Activity a, JsonObject o) {
        // Idling first lets the reason dialog appear before its left button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        press(dialog(), R.id.dialog_normal_leftbtn);
        waitFor("the cancel", () -> a.isFinishing());
        // Status 7 with cancelType 31 is what the server records for this cancellation.
        assertEquals(7, status(o));
        assertEquals("31", o.get("cancelType").getAsString());
    }

    static void holdRecord(Activity a, long ms) {
        TextView record = a.findViewById(R.id.tv_record);
        // A down and an up separated by ms of idled main-looper time make a press of that length;
        // the up event's time comes from SystemClock, which idleFor has advanced, so the handler
        // sees the full hold.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        record.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applyForRescueSendsServicesPhotoVoiceAndCountsWhileWaiting() throws Exception {
        ApplyRescueActivity a = form();
        AdapterView<?> grid = a.findViewById(R.id.gv_serve);
        // Index 1 is picked first; its fee shows as 80.0.
        grid.performItemClick(null, 1, 1);
        assertTrue(((TextView) a.findViewById(R.id.tv_fee)).getText().toString().endsWith("服务费：80.0"));
        AdapterView<?> photos = a.findViewById(R.id.gv_fault);
        ((android.view.ViewGroup) photos.getAdapter().getView(0, null, photos)).getChildAt(0).performClick();
        File photo = File.createTempFile("fault", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", photo.getPath()));
        // A 3000 ms press records a voice clip, sent with the order as a .wav.
        holdRecord(a, 3000);
        ((TextView) a.findViewById(R.id.et_desc)).setText("爆胎");
        JsonObject o = apply(a);
        // Services are sent in the order picked: index 1 here, then index 0 in apply().
        assertEquals("[\"换胎\",\"搭电\"]", o.get("rescueProjectArry").toString());
        assertEquals("爆胎", o.get("malfunctionDescribe").getAsString());
        assertEquals(1, o.getAsJsonArray("faultPicture").size());
        assertTrue(o.get("voice").getAsString().endsWith(".wav"));
        TextView button = a.findViewById(R.id.tv_rescue);
        // After sending, the button turns into a counting waiting label.
        waitFor("the count", () -> button.getText().toString().startsWith("等待接单.."));
    }

    @Test
    public void rescueIsRefusedToFleetManagersWithoutAddressOrService() {
        ApplyRescueActivity a = form();
        // Sending with no service picked is refused.
        click(a, R.id.tv_rescue);
        assertEquals("请至少选中一种服务类型", toast());
        // A 300 ms press leaves the record button visible.
        holdRecord(a, 300);
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.tv_record).getVisibility());
        // Index 0 of opened is the home screen, the first activity form() started.
        MainActivity home = (MainActivity) opened.get(0).get();
        ((TextView) home.findViewById(R.id.tv_addr)).setText("");
        click(home, R.id.tv_rescue);
        assertEquals("请选择位置", toast());
        // Role 2 is written straight to preferences, after which the rescue button refuses the
        // account as a fleet manager.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).setRole(2);
        click(home, R.id.tv_rescue);
        assertEquals("车队管理账号不能呼叫救援", toast());
    }

    @Test
    public void waitingOffersExtendAt120sAndDialsTheEmergencyNumberAt240s() {
        channel = Robolectric.buildService(WebSocketService.class).create();
        ApplyRescueActivity a = form();
        JsonObject o = apply(a);
        // updateTime is fed the label the counter would show; at 120s a dialog offers a longer
        // wait, and its right button has the server set isExtend to 1.
        a.updateTime("等待接单..120s");
        press(dialog(), R.id.dialog_normal_rightbtn);
        waitFor("the extended wait", () -> o.get("isExtend").getAsInt() == 1);
        // At 240s the dialog's right button opens the dialer on the emergency number.
        a.updateTime("等待接单..240s");
        press(dialog(), R.id.dialog_normal_rightbtn);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void withNoVehicleNearbyTheWaitGoesOnUntilADriverRobsTheOrder() {
        // The app.location property gives the form a different location; it is cleared in finally
        // so other tests keep the default.
        System.setProperty("app.location", "22.5432,114.0597");
        try {
            channel = Robolectric.buildService(WebSocketService.class).create();
            ApplyRescueActivity a = form();
            JsonObject o = apply(a);
            waitFor("the home screen's position", () -> backend.push(USER, 0, ""));
            // isWs stays false while no driver has taken the order.
            assertFalse(ReflectionHelpers.getField(a, "isWs"));
            // A driver robbing the order makes the server push 52009, after which the screen turns
            // isWs on.
            assertTrue(backend.command("rob " + o.get("orderNo").getAsString()).endsWith("pushed 52009"));
            waitFor("the posting", () -> ReflectionHelpers.getField(a, "isWs"));
        } finally {
            System.clearProperty("app.location");
        }
    }

    @Test
    public void ordersAreCancelledWithAReasonFromWaitingFeeAndServiceScreens() {
        ApplyRescueActivity a = form();
        JsonObject waiting = apply(a);
        // Back on the waiting screen asks whether to cancel; its negative button leads on to the
        // reason dialog.
        a.onBackPressed();
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        cancelWithReason(a, waiting);

        // A status 1 order opens the travel-fee screen, where back offers cancelling.
        JsonObject fee = order(1);
        PayCarFareActivity pay = start(PayCarFareActivity.class, data(fee));
        reasons(pay);
        pay.onBackPressed();
        press(dialog(), R.id.dialog_normal_leftbtn);
        cancelWithReason(pay, fee);

        JsonObject serving = order(2);
        InServiceActivity s = start(InServiceActivity.class, data(serving));
        reasons(s);
        // On the service screen the top-right action starts the cancel.
        click(s, R.id.tv_right);
        cancelWithReason(s, serving);
    }

    @Test
    public void theDriversAcceptSpeaksAndOpensTheTravelFee() {
        channel = Robolectric.buildService(WebSocketService.class).create();
        ApplyRescueActivity a = form();
        JsonObject o = apply(a);
        waitFor("the dispatch", () -> backend.push(USER, 0, ""));
        // accept with 35 sets the travel fee and pushes 52000, on which the waiting screen speaks
        // and finishes.
        assertTrue(backend.command("accept " + o.get("orderNo").getAsString() + " 35").endsWith("pushed 52000"));
        waitFor("the accept", () -> a.isFinishing());
        // The accepted order is at status 1, the travel fee still to pay.
        assertEquals(1, status(o));
        assertTrue(SpeakVoiceUtil.SPOKEN.contains("您的申请已被接单，请支付出车费"));
        PayCarFareActivity pay = go(a, PayCarFareActivity.class);
        // The fee of 35 is shown with two decimals as the amount to pay.
        assertEquals("确认支付35.00元", ((TextView) pay.findViewById(R.id.tv_sure)).getText().toString());
        assertEquals("王师傅师傅正在赶来，请先支付出车费", ((TextView) pay.findViewById(R.id.tv_remark)).getText().toString());
    }

    /** A coupon of the kind given to the user, as the wallet grants one (its own id, its catalogue's cid). */
    static JsonObject coupon(String type, double price, double reduce) {
        // The grant has its own id while cid names the catalogue coupon; the picker's rows are
        // matched by cid.
        JsonObject c = new JsonObject();
        c.addProperty("id", "U" + backend.newId());
        c.addProperty("cid", "C" + backend.newId());
        c.addProperty("mobile", USER);
        c.addProperty("name", "减" + reduce);
        c.addProperty("price", price);
        c.addProperty("reduce_money", reduce);
        // Type 1 coupons appear in the travel-fee picker (asked as 28) and type 2 in the
        // service-fee one (29).
        c.addProperty("type", type);
        c.addProperty("used", false);
        backend.list("userCoupons").add(c);
        return c;
    }

    /** Picks the coupon (or "不使用" for null) in the fee screen's coupon picker of the type and brings the choice back. */
    @SuppressWarnings("unchecked")
    void pickCoupon(Activity pay, JsonObject c, int type) {
        click(pay, R.id.ll_coupon);
        Intent pick = shadowOf(pay).getNextStartedActivity();
        // The fee screen tells the picker which fee it serves through the data extra, and the test
        // checks that code.
        assertEquals(type, pick.getIntExtra("data", 0));
        SelectCouponActivity select = start(SelectCouponActivity.class, pick);
        RecyclerView rv = select.findViewById(R.id.rv_list);
        BaseQuickAdapter<CouponBean.CouponItem, ?> rows = (BaseQuickAdapter<CouponBean.CouponItem, ?>) rv.getAdapter();
        waitFor("the coupons", () -> !rows.getData().isEmpty());
        int at = -1;
        // When c is null, at stays -1 and the no-use control is tapped instead of a row's action.
        for (int i = 0; c != null && i < rows.getData().size(); i++) if (c.get("cid").getAsString().equals(rows.getItem(i).getCid())) at = i;
        assertTrue(c == null || at >= 0);
        CardsCouponsTest.tapRow(rv, at, c == null ? R.id.tv_no_use : R.id.tv_action);
        // The picker's result is delivered to the fee screen as if the picker had closed.
        shadowOf(pay).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    static double balance() {
        return backend.find("users", "mobile", USER).get("balance").getAsDouble();
    }

    @Test
    public void theTravelFeeIsPaidByCardAfterACouponAndTheServiceOpens() {
        loginDemo();
        JsonObject o = order(1), c = coupon("1", 20, 10);
        PayCarFareActivity pay = start(PayCarFareActivity.class, data(o));
        pickCoupon(pay, c, 28);
        TextView sure = pay.findViewById(R.id.tv_sure);
        // 30.00 travel fee minus the coupon's 10 leaves 20.00.
        waitFor("the fee after the coupon", () -> sure.getText().toString().equals("确认支付20.00元"));
        double before = balance();
        click(pay, R.id.rb_member_card);
        click(pay, R.id.tv_sure);
        InServiceActivity s = null;
        waitFor("the service screen", () -> pay.isFinishing());
        s = go(pay, InServiceActivity.class);
        // Card payment takes exactly the discounted 20 from the balance; the order moves to status
        // 2 and the coupon is marked used.
        assertEquals(before - 20, balance(), 0.001);
        assertEquals(2, status(o));
        assertTrue(c.get("used").getAsBoolean());
        assertEquals("京A12345", ((TextView) s.findViewById(R.id.tv_plate_number)).getText().toString());
    }

    @Test
    public void aCouponToZeroPaysTheFeeAndWeChatOrAlipayStayUnpaid() {
        loginDemo();
        JsonObject o = order(1);
        PayCarFareActivity pay = start(PayCarFareActivity.class, data(o));
        // Neither app payment completes here: one ends in a failure toast, the other in a dialog,
        // and status stays 1.
        click(pay, R.id.rb_alipay);
        click(pay, R.id.tv_sure);
        waitFor("the unpaid answer", () -> "支付失败".equals(toast()));
        click(pay, R.id.rb_wechat);
        click(pay, R.id.tv_sure);
        waitFor("the WeChat answer", () -> dialog() instanceof AlertDialog && dialog().isShowing());
        assertEquals(1, status(o));
        TextView sure = pay.findViewById(R.id.tv_sure);
        pickCoupon(pay, coupon("1", 0, 10), 28);
        // A discount of 10 on 30 gives 20.00 again.
        waitFor("the fee after the coupon", () -> sure.getText().toString().equals("确认支付20.00元"));
        // Choosing no coupon restores 30.00 on screen and in the server's realityOutFee.
        pickCoupon(pay, null, 28);
        waitFor("the fee without coupon", () -> sure.getText().toString().equals("确认支付30.00元")
                && o.get("realityOutFee").getAsString().equals("30.00"));
        // A discount of 50 on 30 brings the fee to 0.00, and paying zero moves straight to the
        // service screen.
        pickCoupon(pay, coupon("1", 0, 50), 28);
        waitFor("the free fee", () -> sure.getText().toString().equals("确认支付0.00元"));
        click(pay, R.id.tv_sure);
        waitFor("the service screen", () -> pay.isFinishing());
        go(pay, InServiceActivity.class);
        // The server records the coupon as the travel fee's payment type.
        assertEquals("优惠券", o.get("outFeeType").getAsString());

        JsonObject s = order(3);
        // quote takes items as name:price:count; 30×1 is fully covered by a coupon worth 50.
        backend.command("quote " + s.get("orderNo").getAsString() + " 换胎:30:1");
        pickCoupon(start(PayServiceActivity.class, data(s)), coupon("2", 0, 50), 29);
        // Choosing the coupon is enough for the server to set the service total to 0.00.
        waitFor("the free service fee", () -> "0.00".equals(s.get("realityOrderTotal").getAsString()));
        PayServiceActivity again = start(PayServiceActivity.class, data(s)); // reopened with its coupon held
        click(again, R.id.tv_sure);
        waitFor("the paid service", () -> again.isFinishing());
        // Paying the service fee moves the order to status 5.
        assertEquals(5, status(s));
    }

    @Test
    public void aShortBalanceIsRefused() {
        loginDemo();
        JsonObject o = order(1);
        // A fee far above the balance makes card payment refused, leaving status 1.
        o.addProperty("realityOutFee", "9999.00");
        PayCarFareActivity pay = start(PayCarFareActivity.class, data(o));
        click(pay, R.id.rb_member_card);
        click(pay, R.id.tv_sure);
        waitFor("the refusal", () -> "余额不足".equals(toast()));
        assertEquals(1, status(o));
    }

    @Test
    public void theServiceVehicleIsFollowedUntilItArrives() {
        loginDemo();
        JsonObject o = order(2);
        String no = o.get("orderNo").getAsString();
        online(no);
        InServiceActivity s = start(InServiceActivity.class, data(o));
        // drive pushes 53010 with the vehicle's position; the map then shows more than one marker
        // and a route line.
        assertTrue(backend.command("drive " + no + " 116.40 39.91 90").endsWith("pushed 53010"));
        com.amap.api.maps.AMap map = ((com.amap.api.maps.MapView) s.findViewById(R.id.mapView)).getMap();
        waitFor("the car and its route", () -> map.getMapScreenMarkers().size() > 1 && !map.getPolylines().isEmpty());
        // arrive moves the order to status 3 and the info line shows the arrival text.
        backend.command("arrive " + no);
        TextView info = s.findViewById(R.id.tv_info);
        waitFor("the arrival", () -> info.getText().toString().equals(s.getString(R.string.car_arrive_info)));
        assertEquals(3, status(o));
        click(s, R.id.iv_phone);
        // The phone icon dials the driver's mobile from the order.
        assertEquals("tel:13900000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    static BaseQuickAdapter<?, ?> adapter(Activity a, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    @Test
    public void theQuoteIsRequotedReissuedAndPaidByCardAfterACoupon() {
        loginDemo();
        JsonObject o = order(3);
        String no = o.get("orderNo").getAsString();
        online(no);
        InServiceActivity s = start(InServiceActivity.class, data(o));
        // Two items, 80×1 + 10×2 = 100.00; the quote push finishes the service screen and opens
        // the pay screen.
        backend.command("quote " + no + " 换胎:80:1 气门嘴:10:2");
        waitFor("the quote", () -> s.isFinishing());
        PayServiceActivity pay = go(s, PayServiceActivity.class);
        TextView sure = pay.findViewById(R.id.tv_sure);
        assertEquals("确认支付100.00元", sure.getText().toString());
        assertEquals(2, adapter(pay, R.id.rv_list).getData().size());
        // Asking for a new quote keeps the order at status 3.
        click(pay, R.id.tv_right);
        waitFor("the reissue", () -> "已通知服务方重新报价".equals(toast()));
        assertEquals(3, status(o));
        // requote replaces the items while the pay screen is open, giving 80×1 = 80.00.
        backend.command("requote " + no + " 换胎:80:1");
        waitFor("the new quote", () -> sure.getText().toString().equals("确认支付80.00元"));
        JsonObject c = coupon("2", 50, 30);
        pickCoupon(pay, c, 29);
        // 80 minus the coupon's 30 leaves 50.00.
        waitFor("the fee after the coupon", () -> sure.getText().toString().equals("确认支付50.00元"));
        double before = balance();
        click(pay, R.id.rb_member_card);
        click(pay, R.id.tv_sure);
        waitFor("the paid fee", () -> pay.isFinishing());
        go(pay, ServeFinishActivity.class);
        assertEquals(before - 50, balance(), 0.001);
        assertEquals(5, status(o));
        assertTrue(c.get("used").getAsBoolean());
    }

    @Test
    public void theFinishIsConfirmedOnceTheDriverFinishesAndTheRatingOpens() {
        loginDemo();
        JsonObject done = order(5);
        done.addProperty("completeTime", "2026-12-17 09:00:00");
        // With completeTime already set, the confirm button is usable at once.
        assertTrue(start(ServeFinishActivity.class, data(done)).findViewById(R.id.tv_sure).isClickable());
        JsonObject o = order(5);
        String no = o.get("orderNo").getAsString();
        online(no);
        ServeFinishActivity f = start(ServeFinishActivity.class, data(o));
        // Without completeTime the button stays disabled until the driver's finish push arrives.
        assertFalse(f.findViewById(R.id.tv_sure).isClickable());
        backend.command("finish " + no);
        waitFor("the driver's finish", () -> f.findViewById(R.id.tv_sure).isClickable());
        click(f, R.id.tv_sure);
        waitFor("the confirmation", () -> f.isFinishing());
        // Confirming sets status 10 and opens the rating screen.
        assertEquals(10, status(o));
        go(f, RescueCommentActivity.class);
    }

    @Test
    public void aFinishedRescueIsRatedOnceAStarIsPicked() {
        loginDemo();
        JsonObject o = order(10);
        RescueCommentActivity c = start(RescueCommentActivity.class, data(o));
        // Submitting with no star picked only shows a tip.
        click(c, R.id.tv_sure);
        assertEquals(c.getString(R.string.select_star_tip), toast());
        BaseQuickAdapter<?, ?> stars = adapter(c, R.id.rv_star);
        // The star adapter's click listener is called directly, as a tap on that row would.
        stars.getOnItemClickListener().onItemClick(stars, null, 4);
        ((TextView) c.findViewById(R.id.et_comment)).setText("来得很快");
        click(c, R.id.tv_sure);
        waitFor("the rating", () -> c.isFinishing());
        assertEquals(4, o.get("cbGrade").getAsInt());
        assertEquals("来得很快", o.get("cbEvaluate").getAsString());
        // A rating saves grade, text and the appraised flag on the order, and speaks a success
        // tip.
        assertEquals(1, o.get("isCbAppraise").getAsInt());
        assertTrue(SpeakVoiceUtil.SPOKEN.contains(c.getString(R.string.comment_success_tip)));
    }

    @Test
    public void aComplaintNeedsTextAndReturnsHome() {
        loginDemo();
        JsonObject o = order(5);
        ServeFinishActivity f = start(ServeFinishActivity.class, data(o));
        click(f, R.id.tv_right);
        ComplainActivity c = go(f, ComplainActivity.class);
        TextView text = c.findViewById(R.id.et_content);
        // Blank text counts as no content.
        text.setText("  ");
        click(c, R.id.tv_sure);
        assertEquals("请输入投诉内容", toast());
        text.setText("司机态度不好");
        click(c, R.id.tv_sure);
        waitFor("the complaint", () -> "投诉已提交".equals(toast()));
        JsonObject last = backend.list("complaints").get(backend.list("complaints").size() - 1).getAsJsonObject();
        assertEquals(o.get("orderNo"), last.get("orderNo"));
        assertEquals("司机态度不好", last.get("complainContent").getAsString());
        Intent home = shadowOf(c).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // After submitting, home starts with CLEAR_TOP so the screens above it close.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** Taps the order's row, loading further pages until it shows. */
    static void tap(RescueOrderListActivity l, JsonObject o) {
        BaseQuickAdapter<?, ?> rows = adapter(l, R.id.rv_list);
        // At most ten pages are tried; if the order never shows, the method returns without
        // tapping.
        for (int page = 0; page < 10; page++) {
            for (int i = 0; i < rows.getData().size(); i++) {
                RescueOrderSectionBean row = (RescueOrderSectionBean) rows.getData().get(i);
                // Header rows carry no order, so only item rows are compared by orderNo.
                if (!row.isHeader && row.t.getOrderNo().equals(o.get("orderNo").getAsString())) {
                    rows.getOnItemClickListener().onItemClick(rows, null, i);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
            int size = rows.getData().size();
            // Loading more and waiting for growth brings the next page in before the rows are
            // searched again.
            l.onLoadMoreRequested();
            waitFor("the next page", () -> rows.getData().size() > size);
        }
    }

    static void opens(Activity a, Class<?> type) {
        // Each call of getNextStartedActivity removes one intent from the queue, so other started
        // screens are skipped until the wanted one comes.
        waitFor(type.getSimpleName(), () -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName());
        });
    }

    @Test
    public void theOrderListPagesBySectionAndResumesEachOrderByItsStatus() {
        AccountTest.signedIn("13900000052", 1); // a user with just these 24 orders, in two pages
        int from = backend.list("rescueOrders").size();
        JsonObject fee = order(1), odd = order(-1), waiting = order(0), done = order(10);
        for (int i = 0; i < 20; i++) order(9);
        // The 24 orders just made move to that user, so its list holds exactly these: four
        // unfinished and twenty at status 9.
        for (int i = from; i < from + 24; i++) backend.list("rescueOrders").get(i).getAsJsonObject().addProperty("user", "13900000052");
        RescueOrderListActivity l = start(RescueOrderListActivity.class, new Intent());
        BaseQuickAdapter<?, ?> rows = adapter(l, R.id.rv_list);
        waitFor("the first page", () -> rows.getData().size() > 0);
        int orders = 0;
        for (Object r : rows.getData()) if (!((RescueOrderSectionBean) r).isHeader) orders++;
        // The first page holds 20 orders plus section headers, and the unfinished section comes
        // first.
        assertEquals(20, orders);
        assertEquals("未完成订单", ((RescueOrderSectionBean) rows.getData().get(0)).header);
        rows.getOnItemClickListener().onItemClick(rows, null, 0);
        tap(l, fee);
        opens(l, PayCarFareActivity.class);
        tap(l, odd);
        // Status -1 opens nothing and shows a warning toast.
        waitFor("the warning", () -> "订单异常".equals(toast()));
        tap(l, done);
        opens(l, CompletedOrderDetailActivity.class);
        l.onLoadMoreRequested();
        // The list's page counter reaching 2 shows that paging has reached its end.
        waitFor("the end of paging", () -> (int) ReflectionHelpers.getField(l, "page") == 2);
        tap(l, waiting);
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the cancel", () -> status(waiting) == 7);
        // The reloaded first page has 22 rows, its 20 orders with their headers.
        waitFor("page one again", () -> rows.getData().size() == 22);
        RecyclerView rv = l.findViewById(R.id.rv_list);
        rv.scrollToPosition(22);
        // Binding row 22, past the first page, loads page two again.
        WalletTest.row(rv, 22);
        waitFor("page two again", () -> rows.getData().size() > 22);
    }

    @Test
    public void aCompletedOrderShowsTotalsMaskedPhonesCarsVoicePhotosAndTheRating() {
        // The order is made through the form and accepted with a travel fee of 30, so it carries
        // the details the server adds to real orders.
        JsonObject o = apply(form());
        backend.command("accept " + o.get("orderNo").getAsString() + " 30");
        // The fields below are set by hand as a finished, paid order would hold them.
        o.addProperty("status", 10); // paid and finished
        String voice = backend.baseUrl() + "files/none.wav";
        o.addProperty("orderTotal", "80.00");
        o.addProperty("couponName", "减10元");
        o.addProperty("orderTotalType", "会员卡");
        o.addProperty("orderDetail", "[{\"project\":\"换胎\",\"price\":\"80\",\"count\":\"1\"}]");
        o.addProperty("voice", voice);
        o.add("faultPicture", JsonParser.parseString("['" + backend.baseUrl() + "files/none.jpg']"));
        // ShadowMediaPlayer needs media info for the voice URL to prepare it; 4000 ms shows as 4s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(4000, 0));
        CompletedOrderDetailActivity d = start(CompletedOrderDetailActivity.class, data(o));
        // 80.00 for the service plus 30.00 travel fee gives 110.0.
        assertEquals("合计：￥110.0（含出车费￥30.00）", ((TextView) d.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("优惠券：减10元", ((TextView) d.findViewById(R.id.tv_coupon)).getText().toString());
        assertEquals("支付方式：会员卡", ((TextView) d.findViewById(R.id.tv_pay_type)).getText().toString());
        AdapterView<?> info = d.findViewById(R.id.lv_detail);
        // Phones show the first three and last four digits with four stars between.
        assertEquals("联系电话：138****0000", info.getAdapter().getItem(1));
        assertEquals("车牌号：京N20261", info.getAdapter().getItem(2));
        assertEquals("联系电话：139****0001", info.getAdapter().getItem(4));
        assertEquals("车牌号：京A12345", info.getAdapter().getItem(5));
        assertEquals("轮胎型号：205/55R16", info.getAdapter().getItem(6));
        assertEquals("轮位数：4", info.getAdapter().getItem(7));
        assertEquals(1, adapter(d, R.id.rv_serve).getData().size());
        assertEquals("4s", ((TextView) d.findViewById(R.id.tv_duration)).getText().toString());
        click(d, R.id.ll_audio);
        // Tapping the audio row marks its icon as playing.
        assertTrue(d.findViewById(R.id.iv_audio).isSelected());
        AdapterView<?> photos = d.findViewById(R.id.gv_photo);
        photos.performItemClick(null, 0, 0);
        opens(d, ImageGalleryActivity.class);
        assertEquals("我要评价", ((TextView) d.findViewById(R.id.tv_right)).getText().toString());
        click(d, R.id.tv_right);
        opens(d, RescueCommentActivity.class);
    }

    @Test
    public void weChatsAnswerReturnsToThePayingScreenWhichMovesOnOncePaid() {
        loginDemo();
        JsonObject o = order(1);
        PayCarFareActivity pay = start(PayCarFareActivity.class, data(o));
        // payFromType tells the pay answer screen which screen to return to.
        IdentifierConst.payFromType = IdentifierConst.TYPE_CAR_FARE;
        WXPayEntryActivity w = start(WXPayEntryActivity.class, new Intent());
        PayResp answer = new PayResp();
        // A cancelled payment shows the failure toast and starts nothing.
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        w.onResp(answer);
        assertEquals("支付失败", toast());
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        w.onResp(answer);
        // An OK answer starts the travel-fee screen with CLEAR_TOP so it comes back to the front.
        Intent back = shadowOf(w).getNextStartedActivity();
        assertEquals(PayCarFareActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        o.addProperty("status", com.zenrevex.c.contants.ApiConst.STATUS_ORDER_PAIDOUTFEE); // WeChat's paid notice to the server, which no stand-in sends
        // The answer's intent reaches the already-open fee screen, opened index 0, through
        // newIntent; idling 600 ms lets it see the paid status and move on to the service screen.
        opened.get(0).newIntent(back);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor("the service screen", () -> pay.isFinishing());
        go(pay, InServiceActivity.class);
    }
}
