/*
 * Exercises the wallet of cards and coupons, reached from the home drawer, together with the
 * screen for buying cards and claiming coupons and the coupon pickers, all against the shared
 * backend. Before each test the demo account is logged in and its backend balance is reset to 500.
 * That makes balances and coupon counts read back from the backend exact sums. The helpers find a
 * fragment by class, wait for a list's first page, lay a list out before tapping a view in one of
 * its rows, and count a user's coupons by id in the backend. Payments go through payWith, and
 * scans through the library's capture activity, whose result is handed back by hand.
 */
package com.zenrevex.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.zenrevex.c.bean.CardBean;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.bean.RescueBean;
import com.zenrevex.c.service.WebSocketService;
import com.zenrevex.c.ui.activity.CardVoucherActivity;
import com.zenrevex.c.ui.activity.GetVoucherActivity;
import com.zenrevex.c.ui.activity.MainActivity;
import com.zenrevex.c.ui.activity.SelectCouponActivity;
import com.zenrevex.c.ui.activity.shop.ShopCouponActivity;
import com.zenrevex.c.ui.fragment.ConsumeRecordFragment;
import com.zenrevex.c.ui.fragment.GetCardFragment;
import com.zenrevex.c.ui.fragment.GetCouponFragment;
import com.zenrevex.c.ui.fragment.MyCardFragment;
import com.zenrevex.c.ui.fragment.MyCouponFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import android.support.v7.app.AlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import java.util.Arrays;
import java.util.List;

public class CardsCouponsTest extends AppTest {
    /**
     * The demo account's mobile number, which matches its entries in the backend's users and
     * userCoupons.
     */
    static final String DEMO = "13800000000";

    @Before
    public void login() {
        loginDemo();
        // The backend outlives each test, so the balance is reset here. The purchase checks depend
        // on it: for example, 500 minus a 20 coupon leaves 480.
        user().addProperty("balance", 500.0);
    }

    static JsonObject user() {
        // Returns the backend's stored user object, so addProperty on it changes the balance that
        // later payments are checked against.
        return backend.find("users", "mobile", DEMO);
    }

    /** The drawer's 卡券 entry on the home screen. */
    static CardVoucherActivity cardVoucher() throws Exception {
        Activity home = open(MainActivity.class, new Intent());
        click(home, R.id.ll_coupon);
        return next(home, CardVoucherActivity.class);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        // Scans the fragments currently attached and returns the first one of the type. If none is
        // attached it throws an AssertionError, which fails the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (F) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.rv_list);
    }

    /** The loaded rows of a fragment's list, once its first page has come. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView rv) {
        BaseQuickAdapter<T, ?> adapter = (BaseQuickAdapter<T, ?>) rv.getAdapter();
        // Waits up to waitFor's ten seconds for the first page, so a list that stays empty fails
        // the test instead of being returned.
        waitFor("the list", () -> !adapter.getData().isEmpty());
        return adapter.getData();
    }

    /** Taps a view of a list row (laying the list out first). */
    static void tapRow(RecyclerView rv, int position, int viewId) {
        // Lays the list out at 1080 by 4000 so that the tapped row has a view. getViewByPosition
        // finds the child only in a row that is laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getViewByPosition(rv, position, viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int indexOf(List<CouponBean.CouponItem> items, String name) {
        // Matches by display name and returns the first hit, or -1 when no row has that name;
        // tests use -1 to assert that a coupon is absent.
        for (int i = 0; i < items.size(); i++) if (name.equals(items.get(i).getName())) return i;
        return -1;
    }

    static long owned(String cid) {
        return owned(DEMO, cid);
    }

    static long owned(String mobile, String cid) {
        // Counts the userCoupons entries for one mobile and one coupon id. An entry without a cid,
        // such as the one the refresh test inserts, is never counted.
        long n = 0;
        for (JsonElement e : backend.list("userCoupons")) {
            JsonObject c = e.getAsJsonObject();
            if (mobile.equals(c.get("mobile").getAsString()) && c.has("cid") && cid.equals(c.get("cid").getAsString())) n++;
        }
        return n;
    }

    static String decode(Bitmap bitmap) throws Exception {
        // Copies the bitmap's ARGB pixels row by row into one array for ZXing's
        // RGBLuminanceSource. The reader throws if it finds no QR code, which fails the test.
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), px)))).getText();
    }

    @Test
    public void myCardShowsItsQrCodeUntilAShopConfirmsTheWash() throws Exception {
        // The later cardwash confirmation arrives over this service. It is destroyed in the
        // finally block even when an assertion fails.
        ServiceController<WebSocketService> service = Robolectric.buildService(WebSocketService.class).create();
        try {
            PushChannelTest.Listener channel = new PushChannelTest.Listener();
            EventBus.getDefault().register(channel);
            // A position is posted through EventBus, and the listener must receive vehicles back.
            // That shows the service's channel is working before the backend pushes anything; the
            // listener is unregistered once it has.
            RescueBean position = new RescueBean();
            position.setId(DEMO);
            position.setCategory(0);
            position.setPosition(Arrays.asList("116.39747", "39.908823"));
            EventBus.getDefault().post(position);
            waitFor("the push channel", () -> channel.vehicles != null);
            EventBus.getDefault().unregister(channel);
            CardVoucherActivity screen = cardVoucher();
            RecyclerView rv = list(fragment(screen, MyCardFragment.class));
            List<CardBean.CardItem> cards = rows(rv);
            // The card is found by its order number, or row 0 if no row has it.
            int at = indexOfCard(rv);
            String left = cards.get(at).getUseCount();
            tapRow(rv, at, R.id.ll_action);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
            // The dialog's QR code must decode to the card's order number, which the backend
            // command below also uses.
            assertEquals("WC20261001", decode(qr));
            assertEquals("剩余：" + left + "次", ((TextView) dialog.findViewById(R.id.tv_count)).getText().toString());
            assertEquals("有效期\n2026-01-01~2027-12-31", ((TextView) dialog.findViewById(R.id.tv_date)).getText().toString());

            // The backend answers "pushed" once it has sent the wash confirmation for that order
            // number. The dialog must then close without any tap.
            assertEquals("pushed", backend.command("cardwash WC20261001"));
            waitFor("the dialog to close", () -> !dialog.isShowing());
            // The use count must drop by one; for example, a card showing 5 left must reload
            // showing 4. Each poll finds the card again by order number.
            String now = String.valueOf(Integer.parseInt(left) - 1);
            waitFor("the reload", () -> now.equals(((CardBean.CardItem) rows(rv).get(indexOfCard(rv))).getUseCount()));
        } finally {
            service.destroy();
        }
    }

    @SuppressWarnings("unchecked")
    static int indexOfCard(RecyclerView rv) {
        List<CardBean.CardItem> cards = ((BaseQuickAdapter<CardBean.CardItem, ?>) rv.getAdapter()).getData();
        // Falls back to 0 when no row has the order number, so a missing card shows up as a wrong
        // value rather than an index error.
        for (int i = 0; i < cards.size(); i++) if ("WC20261001".equals(cards.get(i).getOrderNo())) return i;
        return 0;
    }

    @Test
    public void myCouponsLoadPageByPageAndRefresh() throws Exception {
        CardVoucherActivity screen = cardVoucher();
        MyCouponFragment f = fragment(screen, MyCouponFragment.class);
        RecyclerView rv = list(f);
        List<CouponBean.CouponItem> coupons = rows(rv);
        assertTrue(indexOf(coupons, "拖车费减免券") >= 0);
        int before = coupons.size();
        tapRow(rv, 0, R.id.tv_name); // lays the list out: the footer asks for page 2, which is empty
        waitFor("the end of the list", () -> {
            // The footer sits at adapter position before, just past the data rows. Its "no more"
            // text means that page 2 came back empty.
            View footer = rv.getLayoutManager().findViewByPosition(before);
            return footer instanceof TextView && "没有更多了".equals(((TextView) footer).getText().toString());
        });
        // Page 2 appended nothing, so the count is still the first page's.
        assertEquals(before, coupons.size());

        // The inserted coupon copies coupon C3 and is made the demo user's, unused, under a new
        // name. With its cid removed, owned never counts it.
        JsonObject extra = backend.find("coupons", "cid", "C3").deepCopy();
        extra.addProperty("id", "U-refresh");
        extra.addProperty("mobile", DEMO);
        extra.addProperty("used", false);
        extra.addProperty("name", "刷新券");
        extra.remove("cid");
        backend.list("userCoupons").add(extra);
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // on it directly runs the same code a pull-down gesture would.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(f.getView().findViewById(R.id.swipe_refresh))).onRefresh();
        waitFor("the refreshed list", () -> indexOf(rows(rv), "刷新券") >= 0);
    }

    @Test
    public void consumptionHistoryListsCardWashesAndCoupons() throws Exception {
        CardVoucherActivity screen = cardVoucher();
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = list(fragment(screen, ConsumeRecordFragment.class));
        List<com.zenrevex.c.bean.ConsumeRecordBean.ConsumeRecordItem> rows = rows(rv);
        boolean wash = false;
        for (int i = 0; i < rows.size(); i++) {
            // A row with category 12 and the card-wash label must be present.
            wash |= rows.get(i).getCategroy() == 12 && "洗车卡洗车".equals(rows.get(i).getCategroyInfo());
            // create_time strings are compared as text, which follows time order only while they
            // share one fixed-width format. Each row must be no newer than the one above it.
            if (i > 0) assertTrue("newest first", rows.get(i - 1).getCreate_time().compareTo(rows.get(i).getCreate_time()) >= 0);
        }
        assertTrue(wash);
    }

    static GetVoucherActivity getVoucher(int tab) throws Exception {
        CardVoucherActivity screen = cardVoucher();
        // tv_right opens the screen for buying cards and claiming coupons. The tests below use tab
        // 0 for cards and tab 1 for coupons.
        click(screen, R.id.tv_right);
        GetVoucherActivity get = next(screen, GetVoucherActivity.class);
        ((ViewPager) get.findViewById(R.id.viewPager)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return get;
    }

    static void payWith(int method) {
        // The latest dialog is the payment chooser, and it must offer the member-card option
        // before any method is picked.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rb_member_card).getVisibility());
        pay.findViewById(method).performClick();
        pay.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCardIsBoughtFromTheBalanceButNotByAnUnpaidAlipay() throws Exception {
        GetVoucherActivity get = getVoucher(0);
        RecyclerView rv = list(fragment(get, GetCardFragment.class));
        // Row 0 must be card W1, the card bought below.
        assertEquals("W1", ((CardBean.CardItem) rows(rv).get(0)).getWid());
        int cards = backend.list("myCards").size();

        tapRow(rv, 0, R.id.tv_action);
        payWith(R.id.rb_alipay);
        // The Alipay payment ends in the failure toast, and no card is added.
        waitFor("Alipay's answer", () -> "支付失败".equals(toast()));
        assertEquals(cards, backend.list("myCards").size());
        // With the balance cut to 100, the member-card payment is refused for lack of funds, and
        // still no card is added.
        user().addProperty("balance", 100.0);
        payWith(R.id.rb_member_card);
        waitFor("the refusal", () -> "余额不足".equals(toast()));
        assertEquals(cards, backend.list("myCards").size());

        user().addProperty("balance", 500.0);
        payWith(R.id.rb_member_card);
        waitFor("the payment", () -> "支付成功".equals(toast()) && shadowOf(get).peekNextStartedActivity() != null);
        // With the balance back at 500, the payment succeeds. 500 − 198 = 302, so 198 is the
        // card's price.
        assertEquals(302.0, user().get("balance").getAsDouble(), 0.001);
        // The new card is appended at index cards, the old count, and belongs to the demo user. A
        // successful payment also opens the wallet, whose card tab must list the new order number.
        JsonObject card = backend.list("myCards").get(cards).getAsJsonObject();
        assertEquals(DEMO, card.get("mobile").getAsString());
        CardVoucherActivity mine = next(get, CardVoucherActivity.class);
        String no = card.get("orderNo").getAsString();
        waitFor("the new card", () -> {
            for (Object c : rows(list(fragment(mine, MyCardFragment.class)))) if (no.equals(((CardBean.CardItem) c).getOrderNo())) return true;
            return false;
        });
    }

    @Test
    public void aFreeCouponIsClaimedOnce() throws Exception {
        String me = AccountTest.signedIn("13900000040", 1).get("mobile").getAsString(); // the demo user holds C1 already
        ShopCouponActivity shop = open(ShopCouponActivity.class, new Intent().putExtra("data", "S1001"));
        RecyclerView shops = shop.findViewById(R.id.rv_list);
        waitFor("the shop's coupons", () -> indexOf(rows(shops), "满100减20") >= 0);
        tapRow(shops, indexOf(rows(shops), "满100减20"), R.id.tv_action); // the shop's C1, not the wallet's
        waitFor("the shop coupon's claim", () -> "领取成功".equals(toast()));
        // Both claims answer with the same toast, so it is cleared here; otherwise the next wait
        // would match the old toast at once.
        ShadowToast.reset();
        GetVoucherActivity get = getVoucher(1);
        RecyclerView rv = list(fragment(get, GetCouponFragment.class));
        int at = indexOf(rows(rv), "拖车费减免券");
        tapRow(rv, at, R.id.tv_action);
        waitFor("the claim", () -> "领取成功".equals(toast()));
        // There are two entries with coupon id C1 now: one from the shop's coupon and one from the
        // wallet's coupon.
        assertEquals(2, owned(me, "C1"));
        // A claim opens the wallet, and its coupon tab must list the new coupon.
        CardVoucherActivity mine = next(get, CardVoucherActivity.class);
        waitFor("the coupon in my coupons", () -> indexOf(rows(list(fragment(mine, MyCouponFragment.class))), "拖车费减免券") >= 0);

        // A second claim of the same coupon is refused, and the count stays at 2.
        tapRow(rv, at, R.id.tv_action);
        waitFor("the refusal", () -> "您已领取过该优惠券".equals(toast()));
        assertEquals(2, owned(me, "C1"));
    }

    @Test
    public void aPricedCouponIsBoughtFromTheBalanceButNotByWechat() throws Exception {
        GetVoucherActivity get = getVoucher(1);
        RecyclerView rv = list(fragment(get, GetCouponFragment.class));
        int at = indexOf(rows(rv), "服务费抵扣券");
        long had = owned("C2");

        tapRow(rv, at, R.id.tv_action);
        payWith(R.id.rb_wechat);
        // Choosing WeChat shows an alert asking to install WeChat instead of paying, and the count
        // of owned C2 coupons is unchanged.
        waitFor("WeChat's prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("请先安装微信", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(had, owned("C2"));

        tapRow(rv, at, R.id.tv_action);
        payWith(R.id.rb_member_card);
        waitFor("the payment", () -> "支付成功".equals(toast()));
        // 500 − 20: the coupon's price is taken from the balance, and one more C2 is owned.
        assertEquals(480.0, user().get("balance").getAsDouble(), 0.001);
        assertEquals(had + 1, owned("C2"));
    }

    @Test
    public void aScannedCodeIsRedeemedAndAnUnreadableScanIsRefused() throws Exception {
        GetVoucherActivity get = getVoucher(0);
        // Both scans go through the same steps. The null scan puts no text into the result, and
        // the second carries a code.
        for (String scan : new String[]{null, "DH2026A"}) {
            click(get, R.id.iv_right);
            // Clicking the scan icon starts the library's CaptureActivity. That intent is opened
            // as an activity so that its result intent can be handed back to the voucher screen.
            Intent capture = shadowOf(get).getNextStartedActivity();
            if (scan != null) capture.putExtra(CaptureActivity.EXTRA_TEXT, scan);
            Activity scanner = Robolectric.buildActivity(CaptureActivity.class, capture).setup().get();
            shadowOf(get).receiveResult(capture, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the first scan read nothing; the second shows its code to convert
        Dialog convert = ShadowDialog.getLatestDialog();
        assertEquals("DH2026A", ((TextView) convert.findViewById(R.id.tv_code)).getText().toString());
        assertTrue(ShadowToast.showedToast("解析二维码失败"));
        long had = owned("C3");
        // The first conversion succeeds; the same code used again is refused. So the count of
        // owned C3 coupons rises by exactly one.
        convert.findViewById(R.id.tv_convert).performClick();
        waitFor("the conversion", () -> "兑换成功".equals(toast()));
        convert.findViewById(R.id.tv_convert).performClick();
        waitFor("the second use", () -> "兑换码已使用".equals(toast()));
        assertEquals(had + 1, owned("C3"));
    }

    @Test
    public void aRescueFeeCouponIsPickedOrDeclined() throws Exception {
        // The int extra "data" is passed to the picker. With 28, the list must leave out the
        // service-fee coupon and a shop-order coupon.
        Intent pick = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SelectCouponActivity.class).putExtra("data", 28);
        SelectCouponActivity select = open(SelectCouponActivity.class, pick);
        RecyclerView rv = select.findViewById(R.id.rv_list);
        List<CouponBean.CouponItem> coupons = rows(rv);
        assertEquals(-1, indexOf(coupons, "服务费抵扣券"));
        assertEquals(-1, indexOf(coupons, "满50减10")); // a shop-order coupon
        // Tapping a row's action returns RESULT_OK with that coupon as the "data" extra.
        tapRow(rv, 0, R.id.tv_action);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(coupons.get(0).getId(), ((CouponBean.CouponItem) shadowOf(select).getResultIntent().getSerializableExtra("data")).getId());

        // The same intent is reused with 29, and the resulting list must leave out the shop's
        // no-threshold coupon.
        SelectCouponActivity none = open(SelectCouponActivity.class, pick.putExtra("data", 29));
        assertEquals(-1, indexOf(rows(none.findViewById(R.id.rv_list)), "店铺无门槛20元"));
        // Declining through tv_no_use returns RESULT_OK without any intent and closes the picker.
        tapRow(none.findViewById(R.id.rv_list), -1, R.id.tv_no_use);
        assertEquals(Activity.RESULT_OK, shadowOf(none).getResultCode());
        assertNull(shadowOf(none).getResultIntent());
        assertTrue(none.isFinishing());
    }
}
