package com.zenrevex.c;

import static com.zenrevex.c.CardsCouponsTest.rows;
import static com.zenrevex.c.CardsCouponsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenrevex.c.bean.DealDetailListBean;
import com.zenrevex.c.bean.InvoiceSectionBean;
import com.zenrevex.c.bean.PointDetailBean;
import com.zenrevex.c.ui.activity.InvoiceAdmitSuccessActivity;
import com.zenrevex.c.ui.activity.InvoiceInfoActivity;
import com.zenrevex.c.ui.activity.InvoiceListActivity;
import com.zenrevex.c.ui.activity.MainActivity;
import com.zenrevex.c.ui.activity.PointActivity;
import com.zenrevex.c.ui.activity.PointDetailActivity;
import com.zenrevex.c.ui.activity.WebViewActivity;
import com.zenrevex.c.ui.activity.rescue.RescueOrderListActivity;
import com.zenrevex.c.ui.activity.vip.VipCardActivity;
import com.zenrevex.c.ui.activity.vip.VipDealDetailActivity;
import com.zenrevex.c.ui.activity.vip.VipPaySettlementActivity;
import com.zenrevex.c.ui.activity.vip.VipRechargeActivity;
import com.zenrevex.c.ui.activity.vip.VipSettlementActivity;
import com.zenrevex.c.ui.activity.vip.VipUseRulesActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WalletTest extends AppTest {

    @Before
    public void login() {
        loginDemo();
        // Runs before every test because tests below overwrite the backend user's balance (321.5,
        // 50.0) and a payment lowers it to 420.0.
        user().addProperty("balance", 500.0);
    }

    static Activity home() {
        // Opens MainActivity directly with an empty intent, not through the launcher as
        // StartTest.launch does.
        return open(MainActivity.class, new Intent());
    }

    static String page(WebView web) {
        // The shadow records only loadDataWithBaseURL calls, so the wait ends once page content
        // has been handed to the WebView, and the returned string is that HTML for contains
        // checks; a page given any other way would keep this waiting.
        waitFor("the page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The row's whole view, the list laid out first. */
    static View row(RecyclerView rv, int position) {
        // A RecyclerView creates view holders only during layout, so without this measure and
        // layout findViewHolderForAdapterPosition gives null; a position that does not fit in the
        // fixed 1080 by 4000 pixel area also gets no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View v) {
        v.performClick();
        // Idling the main looper runs whatever the click posted, so its effects are visible to the
        // very next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static VipCardActivity vipCard() throws Exception {
        Activity home = home();
        click(home, R.id.ll_card);
        return next(home, VipCardActivity.class);
    }

    @Test
    public void pointsShowTheirHistoryAndRules() throws Exception {
        Activity home = home();
        // The points screen is opened only once the stored integral reads 120, the value the
        // screen is then expected to show.
        waitFor("the profile", () -> "120".equals(com.zenrevex.c.utils.SPUtils.getInstance(home).getIntegral()));
        click(home, R.id.tv_point);
        PointActivity points = next(home, PointActivity.class);
        assertEquals("120", text(points, R.id.tv_point));
        click(points, R.id.ll_detail);
        PointDetailActivity detail = next(points, PointDetailActivity.class);
        List<PointDetailBean.PointDetailItem> items = rows(detail.findViewById(R.id.rv_list));
        assertEquals("积分抵扣", items.get(0).getName());
        assertEquals("注册赠送", items.get(items.size() - 1).getName());
        // The oldest entry sits last in the list: 注册赠送 with +100, while the newest, 积分抵扣, is
        // first.
        assertEquals("+100", ((TextView) row(detail.findViewById(R.id.rv_list), items.size() - 1).findViewById(R.id.tv_integral)).getText().toString());
        // Both the title bar's right view and the rule row must open a WebViewActivity whose page
        // mentions 积分.
        for (int entry : new int[]{R.id.tv_right, R.id.ll_rule}) {
            click(points, entry);
            WebViewActivity rules = next(points, WebViewActivity.class);
            assertTrue(page(rules.findViewById(R.id.webView)).contains("积分"));
        }
    }

    @Test
    public void vipBalanceIsFetchedAgainOnEachReturnAndItsEntriesOpen() throws Exception {
        Activity home = home();
        click(home, R.id.ll_card);
        // Built through a controller instead of next() so the test can drive this activity's
        // lifecycle itself further down.
        ActivityController<VipCardActivity> c = Robolectric.buildActivity(VipCardActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        VipCardActivity vip = c.get();
        waitFor("the balance", () -> "500.0".equals(text(vip, R.id.vipChargeNumber)));
        click(vip, R.id.vip_ll_detail_container);
        next(vip, VipDealDetailActivity.class);
        click(vip, R.id.vip_ll_recharge_container);
        next(vip, VipRechargeActivity.class);
        click(vip, R.id.vip_ll_settlement_container);
        next(vip, VipSettlementActivity.class);
        user().addProperty("balance", 321.5);
        // After the backend balance changes, a full pause to resume cycle must show 321.5, so the
        // card fetches the balance again on return instead of keeping the first value.
        c.pause().stop().restart().start().resume();
        waitFor("the new balance", () -> "321.5".equals(text(vip, R.id.vipChargeNumber)));
    }

    @Test
    public void rechargeNeedsAMethodAndAnUnpaidAlipayFails() throws Exception {
        VipCardActivity vip = vipCard();
        click(vip, R.id.vip_ll_recharge_container);
        VipRechargeActivity recharge = next(vip, VipRechargeActivity.class);
        RecyclerView rv = recharge.findViewById(R.id.recycler_vip_buy);
        waitFor("the options", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // Counting the orders first makes the order created by the tap the one at index orders.
        int orders = backend.list("walletOrders").size();
        tap(row(rv, 0).findViewById(R.id.vip_fl_buy_container));
        waitFor("the pay sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        JsonObject order = backend.list("walletOrders").get(orders).getAsJsonObject();
        // Choosing the first option creates an order of 300.
        assertEquals("300", order.get("amount").getAsString());
        tap(sheet.findViewById(R.id.vip_view_recharge_btn_pay));
        // Pressing pay before a method is chosen leaves the sheet open.
        assertTrue(sheet.isShowing());
        tap(sheet.findViewById(R.id.vip_recharge_view_ali_pay_container));
        tap(sheet.findViewById(R.id.vip_view_recharge_btn_pay));
        // PayTask always answers 6001 here, so Alipay fails, the sheet stays open and the balance
        // stays at 500.0.
        waitFor("Alipay's answer", () -> "支付失败".equals(toast()));
        assertTrue(sheet.isShowing());
        assertEquals(500.0, user().get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void transactionsAreListed() throws Exception {
        VipCardActivity vip = vipCard();
        click(vip, R.id.vip_ll_detail_container);
        VipDealDetailActivity deals = next(vip, VipDealDetailActivity.class);
        List<DealDetailListBean.DealDetailBean> rows = rows(deals.findViewById(R.id.recycler_deal_detail));
        // Rows run newest first, so the last one is the 会员卡充值 of +500 that matches the seeded
        // balance.
        DealDetailListBean.DealDetailBean first = rows.get(rows.size() - 1);
        assertEquals("会员卡充值", first.getCategroyInfo());
        assertEquals("+500", ((TextView) row(deals.findViewById(R.id.recycler_deal_detail), rows.size() - 1).findViewById(R.id.tv_charge)).getText().toString());
        int all = rows.size();
        deals.onLoadMoreRequested();
        // Reads the private field named page by reflection; the row count must then be unchanged,
        // so asking for more added nothing once the list was complete. Renaming that field breaks
        // this wait.
        waitFor("the end of paging", () -> (int) ReflectionHelpers.getField(deals, "page") == 1);
        assertEquals(all, rows(deals.findViewById(R.id.recycler_deal_detail)).size());
    }

    static VipSettlementActivity settlement() throws Exception {
        // Restores car F2's balance to 80 before each use, because
        // aSettlementIsPaidFromTheBalanceOnlyWhenItCovers sets it to 0 in the backend and tests
        // may run in any order.
        backend.find("settlementCars", "userId", "F2").addProperty("balance", "80"); // as seeded
        VipCardActivity vip = vipCard();
        click(vip, R.id.vip_ll_settlement_container);
        VipSettlementActivity s = next(vip, VipSettlementActivity.class);
        RecyclerView rv = s.findViewById(R.id.vip_settlement_recycler);
        // Both seeded cars, F1 and F2, must be in the list before it is returned.
        waitFor("the cars", () -> rv.getAdapter().getItemCount() == 2);
        return s;
    }

    @Test
    public void carsAreChosenForSettlementOneByOneOrAll() throws Exception {
        VipSettlementActivity s = settlement();
        click(s, R.id.vip_btn_turn_settlement);
        // With no car ticked, settlement is refused with a toast.
        assertEquals("请选择要结算的订单", toast());
        RecyclerView rv = s.findViewById(R.id.vip_settlement_recycler);
        tap(row(rv, 0));
        // Row 0 alone totals 120.5 and select-all gives 200.50, so F2 adds 80. The expected texts
        // differ in decimals: one place for a single car, two for all.
        assertEquals("合计：120.5元", text(s, R.id.vip_text_settlement_sum));
        click(s, R.id.vip_settlement_select_all_container);
        assertEquals("合计：200.50元", text(s, R.id.vip_text_settlement_sum));
        assertEquals("去结算(2)", text(s, R.id.vip_btn_turn_settlement));

        click(s, R.id.vip_text_start_time);
        // Accepting the date dialog without changing it must write today's date in yyyy年MM月dd日
        // form.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), text(s, R.id.vip_text_start_time));

        click(s, R.id.vip_btn_turn_settlement);
        Intent pay = shadowOf(s).getNextStartedActivity();
        assertEquals(VipPaySettlementActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the plain sum 200.5 and the chosen car ids comma-joined in list
        // order, F1,F2.
        assertEquals("200.5", pay.getStringExtra("amount"));
        assertEquals("F1,F2", pay.getStringExtra("uids"));
    }

    @Test
    public void aSettlementIsPaidFromTheBalanceOnlyWhenItCovers() throws Exception {
        VipSettlementActivity s = settlement();
        // Row 1 alone selects F2, whose balance is 80.
        tap(row(s.findViewById(R.id.vip_settlement_recycler), 1));
        // The balance is lowered after the selection but before the pay screen opens, so that
        // screen reads 50, which is less than 80.
        user().addProperty("balance", 50.0);
        click(s, R.id.vip_btn_turn_settlement);
        VipPaySettlementActivity short_ = next(s, VipPaySettlementActivity.class);
        waitFor("the order", () -> text(short_, R.id.vip_tv_settlement_deduction).contains("50"));
        click(short_, R.id.vip_btn_confirm_settlement);
        assertEquals("请选择支付方式", toast());
        click(short_, R.id.vip_settle_balance_pay_container);
        click(short_, R.id.vip_pay_settle_ali_container);
        // With the balance short, choosing balance and then Alipay still goes through Alipay,
        // which fails here, so the balance is left at 50.0.
        click(short_, R.id.vip_btn_confirm_settlement);
        waitFor("Alipay's answer", () -> "支付失败".equals(toast()));
        assertEquals(50.0, user().get("balance").getAsDouble(), 0.001);

        user().addProperty("balance", 500.0);
        // The selection of F2 is still held, so the same 80 is settled again once the balance is
        // back at 500.
        click(s, R.id.vip_btn_turn_settlement);
        VipPaySettlementActivity pay = next(s, VipPaySettlementActivity.class);
        waitFor("the order", () -> text(pay, R.id.vip_tv_settlement_deduction).contains("500"));
        click(pay, R.id.vip_settle_balance_pay_container);
        click(pay, R.id.vip_btn_confirm_settlement);
        waitFor("the payment", () -> "余额支付成功".equals(toast()));
        // 500 less the 80 owed gives 420, and the car's own balance drops to 0.
        assertEquals(420.0, user().get("balance").getAsDouble(), 0.001);
        assertEquals("0", backend.find("settlementCars", "userId", "F2").get("balance").getAsString());
    }

    @Test
    public void vipRulesAreShown() throws Exception {
        VipCardActivity vip = vipCard();
        click(vip, R.id.tv_right);
        VipUseRulesActivity rules = next(vip, VipUseRulesActivity.class);
        // The rules page must mention 会员卡余额.
        assertTrue(page(rules.findViewById(R.id.vip_webView_use_note)).contains("会员卡余额"));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void anInvoiceIsRequestedForTickedRescueOrders() throws Exception {
        Activity home = home();
        click(home, R.id.ll_rescue_order);
        RescueOrderListActivity orders = next(home, RescueOrderListActivity.class);
        click(orders, R.id.tv_right);
        InvoiceListActivity list = next(orders, InvoiceListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        List<InvoiceSectionBean> rows = rows(rv);
        assertEquals("2026-10", rows.get(0).header);
        // Month headers take their own positions in the list: row 0 is a header and row 3 holds
        // order R9002.
        assertEquals("R9002", rows.get(3).t.getRid());
        click(list, R.id.tv_next);
        assertEquals("请选择需要开发票的订单", toast());
        tap(row(rv, 1));
        TextView total = list.findViewById(R.id.ll_bottom).findViewById(R.id.tv_total);
        // Ticking row 1 alone totals 170.0; select-all gives 250.0, so the other ticked orders add
        // 80.0.
        assertEquals("170.0", total.getText().toString());
        click(list, R.id.cb_all);
        assertEquals("250.0", total.getText().toString());
        click(list, R.id.tv_next);
        InvoiceInfoActivity info = next(list, InvoiceInfoActivity.class);
        assertEquals("250.0元", text(info, R.id.tv_money));

        click(info, R.id.tv_submit);
        // Submission checks fields in order: 发票抬头, then 税号, then 收件人, with each missing one
        // stopping at its own toast.
        assertEquals("请输入发票抬头", toast());
        type(info, R.id.et_fptt, "顺达物流有限公司");
        click(info, R.id.tv_submit);
        assertEquals("请输入税号", toast());
        type(info, R.id.et_sh, "91110000MA01");
        type(info, R.id.et_content, "救援服务费");
        type(info, R.id.et_phone, "13800000000");
        type(info, R.id.et_email, "fleet@example.com");
        click(info, R.id.tv_submit);
        assertEquals("请输入收件人", toast());
        click(info, R.id.rb_dz);
        // Once rb_dz is chosen, submission passes with no recipient entered.
        click(info, R.id.tv_submit);
        // The request is answered asynchronously, so the success screen is waited for rather than
        // taken at once.
        InvoiceAdmitSuccessActivity done = waitForNext(info, InvoiceAdmitSuccessActivity.class);
        assertEquals("顺达物流有限公司", text(done, R.id.tv_fptt));
        assertEquals("91110000MA01", text(done, R.id.tv_sh));
        assertEquals("250.0元", text(done, R.id.tv_money));
        // The backend marks R9001 as invoiced after submission.
        assertTrue(backend.find("invoiceRescueOrders", "rid", "R9001").has("invoiced"));
    }

    static <T extends Activity> T waitForNext(Activity from, Class<T> type) throws Exception {
        // Peeking leaves the started intent in the queue, so next can still take it afterwards.
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }
}
