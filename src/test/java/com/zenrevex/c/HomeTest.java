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

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

public class HomeTest extends AppTest {

    @After
    public void resetLocation() {
        System.clearProperty("app.location");
    }

    static MainActivity home() throws Exception {
        MainActivity home = (MainActivity) StartTest.launch();
        waitFor("the address", () -> text(home, R.id.tv_addr).length() > 0);
        return home;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static AMap map(Activity a) {
        return ((MapView) a.findViewById(R.id.mapView)).getMap();
    }

    /** A row of a RecyclerView once it is laid out. */
    static RecyclerView.ViewHolder row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void movingTheMapPicksTheAddressAndAnotherCityIsChecked() throws Exception {
        MainActivity home = home();
        map(home).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.1324, 113.3220), 17));
        waitFor("the refusal", () -> "广州市暂未开通服务".equals(toast()));
        assertEquals("广州市", text(home, R.id.tv_city));
        assertTrue(text(home, R.id.tv_addr).contains("天河城"));
    }

    @Test
    public void searchingAnAddressMovesTheMapThere() throws Exception {
        MainActivity home = home();
        click(home, R.id.tv_addr);
        ShadowActivity.IntentForResult sent = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(112, sent.requestCode);
        MapSearchActivity search = open(MapSearchActivity.class, sent.intent);
        RecyclerView list = search.findViewById(R.id.rv_list);
        waitFor("nearby places", () -> list.getAdapter().getItemCount() > 0);
        EditText key = search.findViewById(R.id.editText);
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
        ListView cities = (ListView) ((android.view.ViewGroup) picker.getView()).getChildAt(2);
        cities.performItemClick(null, 1, 1);
        waitFor("上海", () -> "上海市".equals(text(home, R.id.tv_city)));
        click(home, R.id.iv_reset);
        waitFor("my position", () -> text(home, R.id.tv_addr).contains("天安门广场"));
        assertEquals("北京市", text(home, R.id.tv_city));
    }

    @Test
    public void nearbyVehiclesShowTheirDistanceTimeAndFee() throws Exception {
        loginDemo();
        System.setProperty("app.location", "39.80,116.30");
        ServiceController<WebSocketService> service = Robolectric.buildService(WebSocketService.class).create();
        try {
            MainActivity home = home();
            waitFor("the vehicles", () -> map(home).getMapScreenMarkers().size() == 3);
            assertEquals("最近14.9公里", text(home, R.id.tv_distance));
            assertEquals("预计22分钟", text(home, R.id.tv_duration));
            click(home, R.id.tv_rescue);
            Intent apply = shadowOf(home).getNextStartedActivity();
            assertEquals(ApplyRescueActivity.class.getName(), apply.getComponent().getClassName());
            assertEquals("84.41", apply.getStringExtra("carFare"));
            backend.command("move B1001 121.0 31.0");
            map(home).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.80, 116.30), 17));
            waitFor("the vehicle gone", () -> map(home).getMapScreenMarkers().size() == 2);
        } finally {
            backend.command("move B1001 116.4000 39.9100");
            service.destroy();
        }
    }
}
