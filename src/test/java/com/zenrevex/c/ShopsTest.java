/*
 * Drives the shop screens under Robolectric: the shop list and its filters, the shop map, search
 * and its history, shop details, coupons, reviews, the product carts and goods details. Each test
 * signs in, opens a screen, and then waits for the data that the `backend` field serves to show in
 * the views. The static helpers lay out a list, find a row and click it, and read each row's field
 * from a BaseQuickAdapter's data. Some tests point `ApiConst.BASE_SERVER_URL` at an "offline/"
 * path so that loads never arrive, and then check that the screens still behave.
 */
package com.zenrevex.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.model.NaviLatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.bean.ShopCommentListBean;
import com.zenrevex.c.bean.ShopInfo;
import com.zenrevex.c.bean.ShopSearchBean;
import com.zenrevex.c.bean.ShoppingCart;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.ui.activity.SelectCouponActivity;
import com.zenrevex.c.ui.activity.shop.CarShopDetailActivity;
import com.zenrevex.c.ui.activity.shop.NavigationActivity;
import com.zenrevex.c.ui.activity.shop.SearchActivity;
import com.zenrevex.c.ui.activity.shop.ShopAddressActivity;
import com.zenrevex.c.ui.activity.shop.ShopCommentActivity;
import com.zenrevex.c.ui.activity.shop.ShopCouponActivity;
import com.zenrevex.c.ui.activity.shop.ShopDetailActivity;
import com.zenrevex.c.ui.activity.shop.ShopGoodsDetailActivity;
import com.zenrevex.c.ui.activity.shop.ShopListActivity;
import com.zenrevex.c.ui.activity.shop.ShopMapActivity;
import com.zenrevex.c.ui.activity.shop.SubmitShopOrderActivity;
import com.zenrevex.c.ui.fragment.ShopProductFragment;
import com.zenrevex.c.utils.SPUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

public class ShopsTest extends AppTest {

    /** The rows a list adapter holds, each by the given field. */
    static List<String> rows(RecyclerView rv, Function<Object, String> field) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(field.apply(o));
        return out;
    }

    static void tapRow(RecyclerView rv, int position) {
        tapRow(rv, position, 0);
    }

    static void layout(View v) {
        // Measuring with EXACTLY at a fixed 480 by 2000 lets a RecyclerView or ListView create its
        // visible rows. Before a layout pass, findViewHolderForAdapterPosition and getChildAt
        // return null, and the row lookups here would then fail.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 2000);
    }

    /** Taps a row of the list, or the view with the given id in it. */
    static void tapRow(RecyclerView rv, int position, int id) {
        layout(rv);
        // The position must be within the laid-out rows, or the holder is null and the lookup
        // throws.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 means the whole row is clicked rather than a child view.
        tap(id == 0 ? row : row.findViewById(id));
    }

    /** A click, then the main looper runs (bound clicks ignore a second one in the same pass). */
    static void tap(View v) {
        v.performClick();
        // The condition is already true, so the wait is there only to let the looper run the work
        // the click queued.
        waitFor("the tap", () -> true);
    }

    static View popup() {
        // Robolectric keeps the most recent popup window, so this must be called after the click
        // that opens the filter menu, and before any other popup opens.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static List<String> sids(RecyclerView rv) {
        return rows(rv, o -> ((ShopInfo) o).getSid());
    }

    @Test
    public void shopListFiltersSortsAndOpensAShop() throws Exception {
        loginDemo();
        Activity home = StartTest.launch();
        click(home, R.id.tv_shop);
        ShopListActivity list = next(home, ShopListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // The sort, service and type filters below each narrow or reorder these same five shops.
        waitFor("the nearby shops", () -> sids(rv).size() == 5);

        click(list, R.id.ll_sort);
        tapRow(popup().findViewById(R.id.rv_list), 0);
        // The first sort option reorders all five shops. The expected string also checks the
        // order, not just which shops are present.
        waitFor("nearest first", () -> sids(rv).toString().equals("[S1001, S1003, S1004, S1002, S1005]"));

        click(list, R.id.ll_serve_type);
        GridView grid = popup().findViewById(R.id.gridView);
        waitFor("the service grid", () -> grid.getAdapter().getCount() == 6);
        grid.performItemClick(null, 5, 5); // 补胎
        // Picking grid position 5 of the six services drops S1003 and keeps the order the previous
        // sort set.
        waitFor("shops offering it", () -> sids(rv).toString().equals("[S1001, S1004, S1002, S1005]"));

        click(list, R.id.ll_shop_type);
        tapRow(popup().findViewById(R.id.rv_list), 1); // stores
        // The type filter stacks on the service filter: four shops become two.
        waitFor("stores only", () -> sids(rv).toString().equals("[S1001, S1005]"));

        tapRow(rv, 0);
        ShopDetailActivity detail = next(list, ShopDetailActivity.class);
        // The detail screen receives the shop's sid, not the whole shop object, as its "data"
        // extra.
        assertEquals("S1001", detail.getIntent().getStringExtra("data"));
    }

    static List<String> markerSids(AMap map) {
        List<String> out = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) out.add(((ShopInfo) m.getObject()).getSid());
        return out;
    }

    @Test
    public void shopMapReloadsAroundTheCentreAndRoutesToAMarkedShop() throws Exception {
        loginDemo();
        ShopListActivity list = open(ShopListActivity.class, new Intent());
        click(list, R.id.iv_map);
        ShopMapActivity screen = next(list, ShopMapActivity.class);
        MapView mapView = screen.findViewById(R.id.mapView);
        AMap map = mapView.getMap();
        RecyclerView rv = screen.findViewById(R.id.scroll_list);
        // The markers and the bottom list are counted separately, because both must load before
        // the filter is applied.
        waitFor("the markers", () -> markerSids(map).size() == 5 && sids(rv).size() == 5);

        click(screen, R.id.ll_shop_type);
        tapRow(popup().findViewById(R.id.rv_list), 1); // stores
        // Both views must shrink together, so a filter that updated only one of them fails here.
        waitFor("stores only", () -> markerSids(map).size() == 3 && sids(rv).size() == 3);

        // The marker is found by sid because getMapScreenMarkers gives no order that the test
        // relies on.
        Marker marker = map.getMapScreenMarkers().get(markerSids(map).indexOf("S1001"));
        Point p = marker.getScreenPoint(map.getProjection());
        // An ACTION_UP at the marker's projected screen point acts as the tap, and it must open
        // the shop card for S1001.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, p.y, 0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_shop_info).getVisibility());
        assertEquals("天安门汽车服务中心", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        click(screen, R.id.tv_route);
        Intent nav = shadowOf(screen).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), nav.getComponent().getClassName());
        // The end and start latitudes are checked one by one, so swapping the two extras fails the
        // test.
        assertEquals(39.90385, ((NaviLatLng) nav.getParcelableExtra("end")).getLatitude(), 1e-6);
        assertEquals(39.908823, ((NaviLatLng) nav.getParcelableExtra("start")).getLatitude(), 1e-6);

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.2317, 121.4752), 17)); // the user pans to 上海
        // Moving the camera to 31.2317, 121.4752 at zoom 17 must reload the shops around the new
        // centre. Only S2001 lies there.
        waitFor("the shops there", () -> markerSids(map).toString().equals("[S2001]"));
        // The private `shopMarkers` list must hold one entry: the old markers are replaced, not
        // kept alongside the new one.
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(screen, "shopMarkers")).size());
        // The card for S1001 hides once that shop is no longer among the markers.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_shop_info).getVisibility());
    }

    @Test
    public void searchFindsShopsByGoodsAndKeepsItsHistory() throws Exception {
        loginDemo();
        ShopListActivity list = open(ShopListActivity.class, new Intent());
        click(list, R.id.tv_search);
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        SearchActivity search = c.get();
        TagFlowLayout hot = search.findViewById(R.id.fl_hot_tag);
        waitFor("the hot words", () -> hot.getChildCount() == 4);
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView rv = search.findViewById(R.id.rv_list);
        box.setText("  ");
        // A search of only spaces must not run, so the result list stays hidden.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no search", () -> true);
        assertEquals(View.GONE, rv.getVisibility());

        hot.getChildAt(0).performClick(); // 轮胎
        waitFor("the shops selling it", () -> rv.getVisibility() == View.VISIBLE
                && rows(rv, o -> ((ShopSearchBean.ShopSearchItem) o).getShopId()).toString().equals("[S1001, S1002]"));
        // Row 1's first matching item names the tapped hot word, which shows the results came from
        // that word.
        assertEquals("轮胎", ((ShopSearchBean.ShopSearchItem) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(1)).getItems().get(0).getTargetName());
        // Destroying the screen is what saves the searched word, and the next screen reads it back
        // as one history tag.
        c.pause().stop().destroy();

        SearchActivity again = open(SearchActivity.class, new Intent());
        TagFlowLayout history = again.findViewById(R.id.fl_history_tag);
        waitFor("the history", () -> history.getChildCount() == 1);
        click(again, R.id.iv_delete);
        assertEquals(0, history.getChildCount());
        // Deleting the history leaves nothing stored, not an empty list.
        assertEquals(null, SPUtils.getInstance(again).getHistorySearch());

        ApiConst.BASE_SERVER_URL = backend.baseUrl() + "offline/"; // the hot words never come
        SPUtils.getInstance(again).setHistorySearch(new ArrayList<>(Arrays.asList("轮胎")));
        // A screen that opens and closes while the hot words are loading must leave the stored
        // history untouched.
        Robolectric.buildActivity(SearchActivity.class).setup().pause().stop().destroy();
        assertEquals(Arrays.asList("轮胎"), SPUtils.getInstance(again).getHistorySearch());
        SearchActivity offline = open(SearchActivity.class, new Intent());
        EditText offlineBox = offline.findViewById(R.id.et_search);
        offlineBox.setText("机油");
        offlineBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Delete still clears the stored history when the hot-word load failed.
        click(offline, R.id.iv_delete);
        assertEquals(null, SPUtils.getInstance(again).getHistorySearch());
    }

    @Test
    public void shopDetailShowsInfoAndCouponsAndCallsSharesAndMapsTheShop() throws Exception {
        loginDemo();
        ShopDetailActivity detail = open(ShopDetailActivity.class, new Intent().putExtra("data", "S1001"));
        waitFor("the shop", () -> text(detail, R.id.tv_shop_name).equals("天安门汽车服务中心")
                && text(detail, R.id.tv_coupon_get).equals("可领2张"));
        assertEquals("优惠：满100减20，洗车立减10元", text(detail, R.id.tv_coupon));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_coupon_get).getVisibility());

        click(detail, R.id.iv_shop_phone);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:01065120001"), dial.getData());
        // The last permission request is kept before sharing. The identity check below then shows
        // the share added no request.
        Object asked = shadowOf(detail).getLastRequestedPermission();
        click(detail, R.id.iv_right);
        // The share hands a UMMin mini-program item to ShareAction.
        assertTrue(ShareAction.shared instanceof UMMin);
        assertTrue("sharing asks for no permission", asked == shadowOf(detail).getLastRequestedPermission());

        click(detail, R.id.iv_shop_addr);
        ShopAddressActivity address = next(detail, ShopAddressActivity.class);
        waitFor("the shop card", () -> address.findViewById(R.id.ll_shop_info).getVisibility() == View.VISIBLE);
        assertEquals("天安门汽车服务中心", text(address, R.id.tv_name));
        click(address, R.id.tv_route);
        assertEquals(NavigationActivity.class.getName(), shadowOf(address).getNextStartedActivity().getComponent().getClassName());

        CarShopDetailActivity car = open(CarShopDetailActivity.class, new Intent().putExtra("data", "S1004"));
        waitFor("the car shop", () -> text(car, R.id.tv_shop_name).equals("大剧院车友救援站"));
        // S1004 has no coupons to claim, so its claim line is hidden.
        assertEquals(View.GONE, car.findViewById(R.id.tv_coupon_get).getVisibility());
    }

    @Test
    public void shopActionsWaitForTheShopInfo() throws Exception {
        loginDemo();
        ApiConst.BASE_SERVER_URL = backend.baseUrl() + "offline/"; // the shop info never comes
        ShopDetailActivity detail = open(ShopDetailActivity.class, new Intent().putExtra("data", "S1001"));
        // Launch activities are cleared first, so only a start caused by the click below would be
        // seen.
        shadowOf(detail).clearNextStartedActivities(); // the app's first screen asks for its permissions
        click(detail, R.id.iv_shop_addr);
        // With no shop info loaded, the address button must start nothing.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        CarShopDetailActivity car = open(CarShopDetailActivity.class, new Intent().putExtra("data", "S1004"));
        click(car, R.id.iv_shop_phone);
        click(car, R.id.iv_shop_addr);
        assertEquals(null, shadowOf(car).getNextStartedActivity());
        click(car, R.id.tv_shop_comment);
        // The comment screen needs only the sid from the launching intent, so it opens even
        // without shop info.
        assertEquals("S1004", shadowOf(car).getNextStartedActivity().getStringExtra("data"));
    }

    @Test
    public void navigationPlansTheDriveToTheShop() throws Exception {
        loginDemo();
        // The shop is built from the backend's own JSON record, so the address screen gets the
        // same fields the server would send.
        ShopInfo shop = new Gson().fromJson(backend.find("shops", "sid", "S1002"), ShopInfo.class);
        ShopAddressActivity address = open(ShopAddressActivity.class, new Intent().putExtra("data", shop));
        waitFor("the start point", () -> address.findViewById(R.id.ll_shop_info).getVisibility() == View.VISIBLE);
        address.OnMyLocationChange(new LatLng(39.908823, 116.39747)); // the next fix
        // A further location fix must not add a second marker.
        assertEquals(1, ((MapView) address.findViewById(R.id.mapView)).getMap().getMapScreenMarkers().size());
        click(address, R.id.tv_route);
        NavigationActivity nav = next(address, NavigationActivity.class);
        // The route text is awaited because the route plan arrives after the screen opens.
        waitFor("the route", () -> text(nav, R.id.navi_view).startsWith("全程1.3公里"));
    }

    @Test
    public void shopCouponsAreClaimedOnce() throws Exception {
        JsonObject me = AccountTest.signedIn("13900000041", 1), fee = backend.find("coupons", "cid", "C2").deepCopy();
        // A fresh id keeps this copy of C2 from clashing with the catalogue record it was copied
        // from.
        fee.addProperty("id", "U" + backend.newId()); // a rescue service-fee coupon the user holds
        fee.add("mobile", me.get("mobile"));
        fee.addProperty("used", false);
        // The user owns a C2 coupon from the start, which the rescue coupon list below must show.
        backend.list("userCoupons").add(fee);
        ShopDetailActivity detail = open(ShopDetailActivity.class, new Intent().putExtra("data", "S1001"));
        waitFor("the coupon line", () -> text(detail, R.id.tv_coupon_get).equals("可领2张"));
        click(detail, R.id.tv_coupon_get);
        ShopCouponActivity coupons = next(detail, ShopCouponActivity.class);
        RecyclerView rv = coupons.findViewById(R.id.rv_list);
        waitFor("the coupons", () -> rows(rv, o -> o.toString()).size() == 2);
        tapRow(rv, 0, R.id.tv_action);
        // Claiming removes that coupon from this screen's list, so two rows become one.
        waitFor("the claim", () -> "领取成功".equals(toast()) && rows(rv, o -> o.toString()).size() == 1);
        assertTrue(backend.list("userCoupons").toString().contains("\"cid\":\"C1\""));

        // A new coupon screen still lists both coupons, including the one already claimed.
        ShopCouponActivity stale = open(ShopCouponActivity.class, new Intent().putExtra("data", "S1001"));
        RecyclerView rv2 = stale.findViewById(R.id.rv_list);
        waitFor("the coupons", () -> rows(rv2, o -> o.toString()).size() == 2);
        tapRow(rv2, 0, R.id.tv_action);
        waitFor("the refusal", () -> "您已领取过该优惠券".equals(toast()));
        // A refused claim leaves the list as it was.
        assertEquals(2, rows(rv2, o -> o.toString()).size());
        ShopDetailActivity again = open(ShopDetailActivity.class, new Intent().putExtra("data", "S1001"));
        // The detail screen's count now leaves out the claimed coupon: 2 becomes 1.
        waitFor("one left to claim", () -> text(again, R.id.tv_coupon_get).equals("可领1张"));

        SelectCouponActivity rescue = open(SelectCouponActivity.class, new Intent(again, SelectCouponActivity.class).putExtra("data", 29));
        RecyclerView rv3 = rescue.findViewById(R.id.rv_list);
        // Only C2 is listed, so the shop coupon C1 just claimed is left out of the rescue list.
        waitFor("the rescue coupons, without the shop's", () -> rows(rv3, o -> ((CouponBean.CouponItem) o).getCid()).equals(Arrays.asList("C2")));
    }

    @Test
    public void twoCouponsClaimedAtOnceBothLeaveTheList() throws Exception {
        AccountTest.signedIn("13900000042", 1);
        ShopCouponActivity coupons = open(ShopCouponActivity.class, new Intent().putExtra("data", "S1001"));
        RecyclerView rv = coupons.findViewById(R.id.rv_list);
        waitFor("the coupons", () -> rows(rv, o -> o.toString()).size() == 2);
        layout(rv);
        // Both row views are taken before either click, so the second click still reaches its own
        // row after the first claim changes the list.
        View first = rv.findViewHolderForAdapterPosition(0).itemView, second = rv.findViewHolderForAdapterPosition(1).itemView;
        first.findViewById(R.id.tv_action).performClick();
        second.findViewById(R.id.tv_action).performClick();
        // Both claims must remove their rows, so neither claim's result may overwrite the other's.
        waitFor("both claims", () -> rows(rv, o -> o.toString()).isEmpty());
    }

    @Test
    public void shopReviewsShowStarAndTagCountsOverTheComments() throws Exception {
        loginDemo();
        ShopDetailActivity detail = open(ShopDetailActivity.class, new Intent().putExtra("data", "S1001"));
        waitFor("the shop", () -> text(detail, R.id.tv_shop_name).length() > 0);
        click(detail, R.id.tv_shop_comment);
        ShopCommentActivity comments = next(detail, ShopCommentActivity.class);
        RecyclerView rv = comments.findViewById(R.id.rv_list);
        waitFor("the comments and counts", () -> rows(rv, o -> ((ShopCommentListBean.ShopCommentItem) o).getNickname())
                .toString().equals("[赵先生, 王女士, 李先生]") && rv.getAdapter().getItemCount() == 5);
        layout(rv);
        TagFlowLayout tags = rv.findViewById(R.id.flowlayout);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) shown.add(((TextView) tags.getChildAt(i)).getText().toString());
        // Star counts add up to the total: 2 good + 0 middling + 1 bad = 3. Each tag count is the
        // number of comments that carry that tag.
        assertEquals("[全部  3, 好评  2, 中评  0, 差评  1, 服务周到  2, 速度快  1, 价格实惠  1]", shown.toString());
    }

    /** Presses a count control's button in a row: 0 is minus, 2 is plus. */
    static void press(View row, int button) {
        ((ViewGroup) row.findViewById(R.id.shopping_count_view)).getChildAt(button).performClick();
    }

    /** The views of the shop's product tabs (door, arrival). */
    static List<View> tabs(ShopDetailActivity detail) {
        List<View> out = new ArrayList<>();
        // A fragment without a view is skipped, so the list stays short until both tabs have been
        // created.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopProductFragment && f.getView() != null) out.add(f.getView());
        }
        return out;
    }

    static View productRow(View page, int position) {
        ListView list = page.findViewById(R.id.lv_product_list);
        // The ListView must be laid out, or getChildAt returns null for rows that have not been
        // drawn.
        layout(list);
        // getChildAt counts visible children, which matches the adapter position only while the
        // list is unscrolled.
        return list.getChildAt(position);
    }

    @Test
    public void productsGoIntoEachModesCartAndTheCartGoesToCheckout() throws Exception {
        loginDemo();
        ShopDetailActivity detail = open(ShopDetailActivity.class, new Intent().putExtra("data", "S1001"));
        waitFor("both product tabs", () -> tabs(detail).size() == 2);
        View door = tabs(detail).get(0), arrival = tabs(detail).get(1);
        // The counts are 4 door products and 6 arrival products, and tab 0 is the door tab.
        waitFor("the products", () -> ((ListView) door.findViewById(R.id.lv_product_list)).getCount() == 4
                && ((ListView) arrival.findViewById(R.id.lv_product_list)).getCount() == 6);
        BottomSheetLayout sheet = door.findViewById(R.id.bottom_sheet_layout);
        tap(door.findViewById(R.id.rl_shopping_info));
        // With an empty cart, tapping the cart bar must not open the sheet.
        assertTrue(!sheet.isSheetShowing());

        press(productRow(door, 1), 2); // 机油更换 198
        press(productRow(door, 1), 2);
        press(productRow(door, 3), 2); // 轮胎 680
        assertEquals("3", text(detail, R.id.tv_selected_count));
        // 2 × 198 + 680 = 1076.
        assertEquals("￥1076.00", ((TextView) door.findViewById(R.id.tv_total_price)).getText().toString());
        press(productRow(arrival, 1), 2); // arrival: 标准洗车 30
        // The arrival tab has its own cart: its total is 30 and leaves the door tab's total
        // unchanged.
        assertEquals("￥30.00", ((TextView) arrival.findViewById(R.id.tv_total_price)).getText().toString());

        tap(door.findViewById(R.id.rl_shopping_info));
        assertTrue(sheet.isSheetShowing());
        // The sheet's last child holds the cart lines, and its child 1 is the list of lines.
        RecyclerView lines = (RecyclerView) ((ViewGroup) sheet.getChildAt(sheet.getChildCount() - 1)).getChildAt(1);
        layout(lines);
        press(lines.findViewHolderForAdapterPosition(1).itemView, 0); // one tyre less
        assertEquals("2", ((TextView) door.findViewById(R.id.tv_selected_count)).getText().toString());
        // Removing the tyre leaves 2 × 198 = 396 with a count of 2.
        assertEquals("￥396.00", ((TextView) door.findViewById(R.id.tv_total_price)).getText().toString());

        tap(door.findViewById(R.id.btn_order));
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(SubmitShopOrderActivity.class.getName(), order.getComponent().getClassName());
        ShoppingCart cart = (ShoppingCart) order.getSerializableExtra("data");
        // The cart carries tag 0 from the door tab and only what is left after the removal: a
        // total quantity of 2.
        assertEquals(0, cart.getTag());
        assertEquals("S1001", cart.getShopId());
        assertEquals(2, cart.getTotalQuantity());
        assertEquals("P1", cart.getShoppingList().get(0).getProduct().getId());
    }

    @Test
    public void aClosedShopTakesNoOrder() throws Exception {
        loginDemo();
        ShopDetailActivity detail = open(ShopDetailActivity.class, new Intent().putExtra("data", "S1003"));
        waitFor("the products", () -> tabs(detail).size() == 2
                && ((ListView) tabs(detail).get(0).findViewById(R.id.lv_product_list)).getCount() == 2);
        View door = tabs(detail).get(0);
        press(productRow(door, 1), 2);
        View order = door.findViewById(R.id.btn_order);
        // Adding an item to a closed shop's cart still leaves the order button disabled.
        assertTrue(!order.isEnabled());
        assertEquals("休息中", ((TextView) order).getText().toString());
    }

    @Test
    public void aGoodsRowOpensItsDetails() throws Exception {
        loginDemo();
        ShopDetailActivity detail = open(ShopDetailActivity.class, new Intent().putExtra("data", "S1001"));
        waitFor("the products", () -> tabs(detail).size() == 2
                && ((ListView) tabs(detail).get(0).findViewById(R.id.lv_product_list)).getCount() == 4);
        ListView list = tabs(detail).get(0).findViewById(R.id.lv_product_list);
        // The row view is passed so that the click handler gets the same view it would get from a
        // real tap.
        list.performItemClick(productRow(tabs(detail).get(0), 3), 3, 3); // the tyre
        ShopGoodsDetailActivity goods = next(detail, ShopGoodsDetailActivity.class);
        waitFor("the goods", () -> text(goods, R.id.tv_name).equals("轮胎 205/55R16 浩悦"));
        assertEquals("￥680", text(goods, R.id.tv_price));
        ListView specs = goods.findViewById(R.id.lv_detail);
        // Spec row 2 holds the maker line, so the spec list is checked by position.
        assertEquals("生产厂家：米其林（中国）", specs.getAdapter().getItem(2));
        ViewGroup banner = goods.findViewById(R.id.banner);
        // The banner's second child shows the page count: page 1 of 2 images.
        assertEquals("1/2", ((TextView) banner.getChildAt(1)).getText().toString());
    }
}
