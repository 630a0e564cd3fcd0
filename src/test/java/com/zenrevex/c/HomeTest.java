/*
 * Tests the home screen: its map, the address and city pickers, the nearby-vehicle estimates fed
 * by the push service, the login drawer and the screens it opens, dialling, the update download
 * and the exit gesture. home() launches the app through the start flow and waits for the address
 * line to fill in, which most tests need before they touch the map. Some tests change JVM-wide
 * state: the default locale and the app.location property. The @After method restores both. Tests
 * that change the shared backend, such as a vehicle's position or the released version, put it
 * back in finally blocks.
 */
package com.zenrevex.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.zaaach.citypicker.CityPicker;
import com.zenrevex.c.service.WebSocketService;
import com.zenrevex.c.ui.activity.MainActivity;
import com.zenrevex.c.ui.activity.rescue.ApplyRescueActivity;
import com.zenrevex.c.ui.activity.rescue.MapSearchActivity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Point;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.ui.activity.BaseInfoActivity;
import com.zenrevex.c.ui.activity.CardVoucherActivity;
import com.zenrevex.c.ui.activity.LoginActivity;
import com.zenrevex.c.ui.activity.MessageActivity;
import com.zenrevex.c.ui.activity.MyCarActivity;
import com.zenrevex.c.ui.activity.NearbyCarActivity;
import com.zenrevex.c.ui.activity.PointActivity;
import com.zenrevex.c.ui.activity.RecommendActivity;
import com.zenrevex.c.ui.activity.WebViewActivity;
import com.zenrevex.c.ui.activity.rescue.RescueOrderListActivity;
import com.zenrevex.c.ui.activity.setting.SettingActivity;
import com.zenrevex.c.ui.activity.shop.AfterServiceListActivity;
import com.zenrevex.c.ui.activity.shop.ShopOrderActivity;
import com.zenrevex.c.ui.activity.vip.VipCardActivity;
import com.zenrevex.c.utils.SPUtils;
import com.zenrevex.c.utils.dialog.UpdateAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class HomeTest extends AppTest {
    /**
     * The default locale when the test instance is created. It is restored after each test,
     * because one test switches to German.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void resetLocation() {
        System.clearProperty("app.location");
        Locale.setDefault(locale);
    }

    static MainActivity home() throws Exception {
        MainActivity home = (MainActivity) StartTest.launch();
        // The address line filling in shows that the position lookup has finished.
        waitFor("the address", () -> text(home, R.id.tv_addr).length() > 0);
        return home;
    }

    static AMap map(Activity a) {
        return ((MapView) a.findViewById(R.id.mapView)).getMap();
    }

    /** A row of a RecyclerView once it is laid out. */
    static RecyclerView.ViewHolder row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.rv_list);
        // measure(0, 0) passes unspecified specs; the fixed 1080 by 1920 layout then gives the
        // rows that fit a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void draggingTheMapPicksTheAddressAndAnotherCityIsChecked() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        MainActivity home = home();
        MapView view = home.findViewById(R.id.mapView);
        // A point in another city is projected to screen coordinates. Pressing there and releasing
        // at the map's centre drags that point toward the centre, and the screen looks up the new
        // position.
        Point from = map(home).getProjection().toScreenLocation(new LatLng(23.1324, 113.3220));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        // The service is refused there with a toast, yet the city and address lines still update.
        waitFor("the refusal", () -> "广州市暂未开通服务".equals(toast()));
        assertEquals("广州市", text(home, R.id.tv_city));
        assertTrue(text(home, R.id.tv_addr).contains("天河城"));
    }

    @Test
    public void searchingAnAddressMovesTheMapThere() throws Exception {
        MainActivity home = home();
        click(home, R.id.tv_addr);
        ShadowActivity.IntentForResult sent = shadowOf(home).getNextStartedActivityForResult();
        // The address line starts the search for result with request code 112. That same intent is
        // used later to hand the result back.
        assertEquals(112, sent.requestCode);
        MapSearchActivity search = open(MapSearchActivity.class, sent.intent);
        RecyclerView list = search.findViewById(R.id.rv_list);
        waitFor("nearby places", () -> list.getAdapter().getItemCount() > 0);
        EditText key = search.findViewById(R.id.editText);
        // Text with no match must produce the no-results toast; a real place name then narrows the
        // list to one hit.
        key.setText("没有这个地方");
        waitFor("no result", () -> "无搜索结果".equals(toast()));
        key.setText("故宫");
        waitFor("the hit", () -> list.getAdapter().getItemCount() == 1);
        row(search, 0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(home).receiveResult(sent.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        waitFor("the new address", () -> text(home, R.id.tv_addr).contains("故宫博物院"));
    }

    @Test
    public void theCityPickerMovesToTheCityAndResetReturnsToMyPosition() throws Exception {
        MainActivity home = home();
        click(home, R.id.tv_city);
        CityPicker.PickerDialog picker = (CityPicker.PickerDialog) home.getSupportFragmentManager().findFragmentByTag("CityPicker");
        // The city list is the third child of the picker's root view. Clicking item 1 must move
        // the home screen to Shanghai.
        ListView cities = (ListView) ((android.view.ViewGroup) picker.getView()).getChildAt(2);
        cities.performItemClick(null, 1, 1);
        waitFor("上海", () -> "上海市".equals(text(home, R.id.tv_city)));
        // The reset button returns the map to the device's own position in Beijing.
        click(home, R.id.iv_reset);
        waitFor("my position", () -> text(home, R.id.tv_addr).contains("天安门广场"));
        assertEquals("北京市", text(home, R.id.tv_city));
    }

    @Test
    public void nearbyVehiclesShowTheirDistanceTimeAndFee() throws Exception {
        loginDemo();
        // app.location fixes the position as "latitude,longitude" for this test, and @After clears
        // it.
        System.setProperty("app.location", "39.80,116.30");
        // The vehicles arrive over the push service, which is created here and destroyed in
        // finally.
        ServiceController<WebSocketService> service = Robolectric.buildService(WebSocketService.class).create();
        try {
            MainActivity home = home();
            waitFor("the vehicles", () -> map(home).getMapScreenMarkers().size() == 3);
            waitFor("the nearest distance", () -> !text(home, R.id.tv_distance).contains("--"));
            // The nearest of the three vehicles gives the distance and the time. The rescue button
            // passes its fare, 84.41, to ApplyRescueActivity.
            assertEquals("最近14.9公里", text(home, R.id.tv_distance));
            assertEquals("预计22分钟", text(home, R.id.tv_duration));
            click(home, R.id.tv_rescue);
            Intent apply = shadowOf(home).getNextStartedActivity();
            assertEquals(ApplyRescueActivity.class.getName(), apply.getComponent().getClassName());
            assertEquals("84.41", apply.getStringExtra("carFare"));
            // Vehicle B1001 is moved far away; after the camera moves, only two markers may
            // remain.
            backend.command("move B1001 121.0 31.0");
            map(home).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.80, 116.30), 17));
            waitFor("the vehicle gone", () -> map(home).getMapScreenMarkers().size() == 2);
        } finally {
            // The vehicle is put back so that later tests see three vehicles again.
            backend.command("move B1001 116.4000 39.9100");
            service.destroy();
        }
    }

    @Test
    public void theDrawerShowsTheUserAfterLoginAndOpensEachScreen() throws Exception {
        // Clearing the stored preferences logs the user out, so the avatar opens login for a
        // result.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).clear();
        MainActivity home = home();
        click(home, R.id.iv_mine);
        ShadowActivity.IntentForResult sent = shadowOf(home).getNextStartedActivityForResult();
        LoginActivity login = open(LoginActivity.class, sent.intent);
        ((EditText) login.findViewById(R.id.et_username)).setText("13800000000");
        ((EditText) ((ViewGroup) login.findViewById(R.id.et_password)).getChildAt(0)).setText("abc123");
        click(login, R.id.tv_sure);
        waitFor("the login", login::isFinishing);
        shadowOf(home).receiveResult(sent.intent, shadowOf(login).getResultCode(), null);
        waitFor("the user", () -> "演示车主".equals(text(home, R.id.tv_username)));
        assertEquals("积分：120", text(home, R.id.tv_point));
        click(home, R.id.iv_mine);
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // The drawer opens with an animation. The looper runs for one second, and computeScroll
        // settles the drawer before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        Object[][] entries = {{R.id.ll_rescue_order, RescueOrderListActivity.class}, {R.id.ll_shop_order, ShopOrderActivity.class},
                {R.id.ll_coupon, CardVoucherActivity.class}, {R.id.ll_card, VipCardActivity.class}, {R.id.tv_point, PointActivity.class},
                {R.id.ll_customer_service, AfterServiceListActivity.class}, {R.id.ll_recommend, RecommendActivity.class},
                {R.id.ll_my_car, MyCarActivity.class}, {R.id.tv_message, MessageActivity.class},
                {R.id.ll_version_update, SettingActivity.class}, {R.id.iv_headImg, BaseInfoActivity.class}};
        // Each entry must start its screen. getNextStartedActivity consumes the intent, so each
        // check sees only the latest click.
        for (Object[] entry : entries) {
            click(home, (Integer) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void nearbyCarOwnersAreListedAndDialled() throws Exception {
        loginDemo();
        MainActivity home = home();
        // The nearby button must become visible before it can be clicked.
        waitFor("the nearby button", () -> home.findViewById(R.id.iv_nearby_shop).getVisibility() == View.VISIBLE);
        click(home, R.id.iv_nearby_shop);
        NearbyCarActivity nearby = next(home, NearbyCarActivity.class);
        RecyclerView list = nearby.findViewById(R.id.rv_list);
        waitFor("the owners", () -> list.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder first = row(nearby, 0);
        assertEquals("张师傅", ((TextView) first.itemView.findViewById(R.id.tv_name)).getText().toString());
        first.itemView.findViewById(R.id.iv_call).performClick();
        // The call icon starts an intent whose data is a tel: URI of the listed owner's number.
        assertEquals("tel:13900000001", shadowOf(nearby).getNextStartedActivity().getDataString());
    }

    @Test
    public void customerServiceIsDialled() throws Exception {
        MainActivity home = home();
        for (int id : new int[]{R.id.iv_call, R.id.tv_custom_service}) {
            click(home, id);
            // Both controls must dial the fixed emergency number; the intent is read from the
            // application's shadow.
            Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:" + ApiConst.EMERGENCY_PHONE, dial.getDataString());
        }
    }

    @Test
    public void theInsurancePageOpensByUrl() throws Exception {
        MainActivity home = home();
        click(home, R.id.ll_insurance);
        WebViewActivity page = next(home, WebViewActivity.class);
        // The WebView must have loaded the fixed insurance page address directly.
        assertEquals("https://www.jubao56.com/m/#/home?appname=chelianche", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // The backend now reports 2.0.0 as released, so the check at start-up offers an update;
        // finally sets it back to 1.0.
        backend.command("release 2.0.0");
        try {
            // External storage is marked mounted, and the file check below reads the APK from
            // there.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            MainActivity home = home();
            waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateAlertDialog);
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("v2.0.0", ((TextView) update.findViewById(R.id.setting_text_version_name)).getText().toString());
            update.findViewById(R.id.setting_update_confirm_btn).performClick();
            ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
            waitFor("the installer", () -> shadowOf(home).peekNextStartedActivity() != null);
            // The progress dialog must stand at 100 once the installer intent is out, and the
            // downloaded file must be 20480 bytes.
            assertEquals(100, progress.getProgress());
            Intent install = shadowOf(home).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(20480, new File(Environment.getExternalStorageDirectory(), home.getString(R.string.app_name) + ".apk").length());
        } finally {
            backend.command("release 1.0");
        }
    }

    @Test
    public void thePositionThreadEndsWithTheScreen() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // The screen is built directly, and its private positionThread field is read. After pause,
        // stop and destroy, that thread must end within two seconds.
        Thread thread = ReflectionHelpers.getField(screen.get(), "positionThread");
        screen.pause().stop().destroy();
        thread.join(2000);
        assertTrue(!thread.isAlive());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity home = home();
        // The first back press only shows the warning toast; a second press within two seconds
        // finishes the screen.
        home.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertTrue(!home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
