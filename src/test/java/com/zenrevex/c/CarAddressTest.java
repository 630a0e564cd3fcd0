/*
 * Drives the car and shipping-address screens end to end under Robolectric, checking both what
 * each screen shows and what the backend stored. The helpers lay out a screen's rv_list so rows
 * can be clicked, open the list screens from the home screen or from settings, and run the full
 * add flows. Robolectric does not hand an activity's result back on its own, so each flow copies
 * the child screen's result code or intent into the parent with receiveResult. It then waits for
 * the parent to reload its list. Each test signs in with its own mobile number, so cars and
 * addresses that other tests saved don't shift its row counts.
 */
package com.zenrevex.c;

import static com.zenrevex.c.AccountTest.confirm;
import static com.zenrevex.c.AccountTest.pickPhoto;
import static com.zenrevex.c.AccountTest.served;
import static com.zenrevex.c.AccountTest.signedIn;
import static com.zenrevex.c.AccountTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenrevex.c.bean.ShippingAddressBean;
import com.zenrevex.c.ui.activity.AddAddressActivity;
import com.zenrevex.c.ui.activity.AddCarActivity;
import com.zenrevex.c.ui.activity.EditCarActivity;
import com.zenrevex.c.ui.activity.MainActivity;
import com.zenrevex.c.ui.activity.MyCarActivity;
import com.zenrevex.c.ui.activity.SelectMapAddressActivity;
import com.zenrevex.c.ui.activity.ShippingAddressActivity;
import com.zenrevex.c.ui.activity.setting.SettingActivity;
import com.zenrevex.c.ui.activity.shop.SelectAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CarAddressTest extends AppTest {

    /**
     * Measures and lays the list out at a fixed 480 by 2000 pixels before returning it. Without a
     * layout pass the RecyclerView binds no view holders, so a lookup by position would return
     * null.
     */
    static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    /** Clicks a view in a row of the screen's list (the row itself for 0). */
    static void clickRow(Activity a, int position, int child) {
        // Only rows that fit within the 2000-pixel layout from list have a view holder, so the
        // position must be one of those.
        View row = list(a).findViewHolderForAdapterPosition(position).itemView;
        (child == 0 ? row : row.findViewById(child)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts the adapter's loaded items rather than laid-out views, so the count is right before
     * any layout and includes rows off screen.
     */
    static int rows(Activity a) {
        return ((BaseQuickAdapter<?, ?>) list(a).getAdapter()).getData().size();
    }

    static Activity myCars() throws Exception {
        Activity main = open(MainActivity.class, new Intent());
        click(main, R.id.ll_my_car);
        Activity cars = next(main, MyCarActivity.class);
        // The add button must be visible before the screen is returned. An owner's screen hides
        // that button once a car is listed, so this helper expects an owner without a car or a
        // fleet account.
        waitFor("the car list", () -> cars.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE);
        return cars;
    }

    /** Adds a car through AddCarActivity (a password for a fleet), refused first without a photo. */
    static byte[] addCar(Activity cars, String plate, String password) throws Exception {
        // The count is taken first so that the final wait can tell the reloaded list, with before
        // + 1 rows, from the list as it was.
        int before = rows(cars);
        click(cars, R.id.tv_add);
        Activity add = next(cars, AddCarActivity.class);
        type(add, R.id.et_car_no, plate);
        if (password != null) type(add, R.id.et_car_psw, password);
        click(add, R.id.tv_car_type);
        // The car-type control opens an alert dialog, and its positive button takes the
        // preselected choice. The owner test later finds that choice stored as carType 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(add, R.id.et_car_spec, "205/55R16");
        type(add, R.id.et_car_num, "4");
        // This first submit has no photo, so the screen must refuse it with the photo toast.
        click(add, R.id.tv_sure);
        assertEquals("请选择车辆照片", toast());
        click(add, R.id.iv_spec);
        byte[] photo = pickPhoto(add);
        click(add, R.id.tv_sure);
        // Saving is asynchronous, and the screen finishing is the sign that the backend accepted
        // the car.
        waitFor("the new car", add::isFinishing);
        // The add screen's result code is passed to the list screen by hand, and the list reloads
        // from that.
        shadowOf(cars).receiveResult(new Intent(cars, AddCarActivity.class), shadowOf(add).getResultCode(), null);
        waitFor("the reloaded list", () -> rows(cars) == before + 1);
        return photo;
    }

    @Test
    public void anOwnerAddsACarWithItsPhoto() throws Exception {
        signedIn("13900000020", 1);
        Activity cars = myCars();
        byte[] photo = addCar(cars, "京B10001", null);
        assertEquals("京B10001", text(cars, R.id.tv_no));
        // After its single car, an owner's add button is hidden; a fleet's stays visible in the
        // next test.
        assertEquals(View.GONE, cars.findViewById(R.id.tv_add).getVisibility());
        JsonObject car = backend.find("cars", "cardNumber", "京B10001");
        assertEquals(0, car.get("carType").getAsInt());
        // served fetches the bytes behind the stored picture URL, and they must equal the picked
        // photo byte for byte.
        assertArrayEquals(photo, served(car.get("carPicture").getAsString()));
    }

    @Test
    public void aFleetListsItsCarsAndDeletesOne() throws Exception {
        signedIn("13900000021", 2);
        Activity cars = myCars();
        addCar(cars, "京B20001", "car123");
        addCar(cars, "京B20002", "car456");
        assertEquals(View.VISIBLE, cars.findViewById(R.id.tv_add).getVisibility());
        // A fleet car added with a password also appears in the backend as a user whose mobile is
        // the plate, with role 3.
        assertEquals(3, backend.find("users", "mobile", "京B20002").get("role").getAsInt());
        // Row 0 is the first car added, as the backend lookup after the removal confirms. confirm
        // answers the delete dialog.
        clickRow(cars, 0, R.id.tv_del);
        confirm();
        waitFor("the removal", () -> rows(cars) == 1);
        assertEquals(null, backend.find("cars", "cardNumber", "京B20001"));
    }

    @Test
    public void anEditedCarReloadsTheList() throws Exception {
        signedIn("13900000022", 1);
        Activity cars = myCars();
        addCar(cars, "京B30001", null);
        clickRow(cars, 0, R.id.tv_edit);
        Activity edit = next(cars, EditCarActivity.class);
        type(edit, R.id.et_car_num, "6");
        click(edit, R.id.tv_sure);
        waitFor("the save", edit::isFinishing);
        shadowOf(cars).receiveResult(new Intent(cars, EditCarActivity.class), shadowOf(edit).getResultCode(), null);
        // The new wheel count appears only after the result triggers a reload, so the wait watches
        // the row's text.
        waitFor("the reloaded list", () -> text(cars, R.id.tv_num).equals("轮位数：6"));
    }

    static Activity addresses() throws Exception {
        Activity settings = open(SettingActivity.class, new Intent());
        click(settings, R.id.tv_shipping_address);
        return next(settings, ShippingAddressActivity.class);
    }

    /** Adds an address; the area is the first place the map search offers. */
    static void addAddress(Activity list, String receiver, boolean isDefault) throws Exception {
        int before = rows(list);
        click(list, R.id.tv_option);
        Activity add = next(list, AddAddressActivity.class);
        // The first submit, with every field empty, must be refused with the receiver-name toast.
        click(add, R.id.tv_sure);
        assertEquals("收货人", toast());
        type(add, R.id.et_addr_receiver, receiver);
        type(add, R.id.et_addr_phone, "13900000030");
        type(add, R.id.et_addr_address, "1号楼");
        ((android.widget.CheckBox) add.findViewById(R.id.cb_default)).setChecked(isDefault);
        // The area comes from the map picker: its first nearby place is clicked, and the picker's
        // result intent is handed to the add screen.
        click(add, R.id.tv_addr_area);
        Activity map = next(add, SelectMapAddressActivity.class);
        waitFor("the places nearby", () -> rows(map) > 0);
        clickRow(map, 0, 0);
        shadowOf(add).receiveResult(new Intent(add, SelectMapAddressActivity.class), Activity.RESULT_OK, shadowOf(map).getResultIntent());
        click(add, R.id.tv_sure);
        waitFor("the saved address", add::isFinishing);
        // The add screen's result code goes back to the list by hand, then the list must grow by
        // exactly one row.
        shadowOf(list).receiveResult(new Intent(list, AddAddressActivity.class), shadowOf(add).getResultCode(), null);
        waitFor("the reloaded list", () -> rows(list) == before + 1);
    }

    @Test
    public void addressesAreListedMadeDefaultAndDeleted() throws Exception {
        signedIn("13900000023", 1);
        Activity list = addresses();
        addAddress(list, "张三", true);
        addAddress(list, "李四", false);
        // Making row 1 the default must clear the flag on the other address, as the next assertion
        // checks in the backend.
        clickRow(list, 1, R.id.tv_set_default);
        waitFor("the new default", () -> backend.find("addresses", "contactsName", "李四").get("isDefault").getAsInt() == 1);
        assertEquals(0, backend.find("addresses", "contactsName", "张三").get("isDefault").getAsInt());
        // The adapter is polled until it holds the second address flagged as default, which shows
        // that the list reloaded after the change.
        waitFor("the reloaded list", () -> ((BaseQuickAdapter<?, ?>) list(list).getAdapter()).getData().stream().anyMatch(
                o -> ((ShippingAddressBean.ShippingAddressItem) o).getIsDefault() == 1 && "李四".equals(((ShippingAddressBean.ShippingAddressItem) o).getContactsName())));
        // Deleting row 0 removes the first address, as the backend lookup after confirming shows.
        clickRow(list, 0, R.id.tv_del);
        confirm();
        waitFor("the removal", () -> rows(list) == 1);
        assertEquals(null, backend.find("addresses", "contactsName", "张三"));
    }

    @Test
    public void anAddressGetsItsAreaFromTheMapAndCanBeEdited() throws Exception {
        signedIn("13900000024", 1);
        Activity list = addresses();
        addAddress(list, "王五", false);
        JsonObject saved = backend.find("addresses", "contactsName", "王五");
        // pca and lat come from the map place picked in addAddress; the latitude must be within
        // 0.1 of 39.9.
        assertTrue(saved.get("pca").getAsString(), saved.get("pca").getAsString().length() > 0);
        assertEquals(39.9, saved.get("lat").getAsDouble(), 0.1);

        clickRow(list, 0, R.id.tv_edit);
        Activity edit = next(list, AddAddressActivity.class);
        type(edit, R.id.et_addr_receiver, "王六");
        click(edit, R.id.tv_sure);
        waitFor("the edit", edit::isFinishing);
        // saved was fetched before the edit, so this assertion relies on the backend updating that
        // same stored object in place.
        assertEquals("王六", saved.get("contactsName").getAsString());
    }

    @Test
    public void aShopOrderPicksASavedAddress() throws Exception {
        signedIn("13900000025", 1);
        addAddress(addresses(), "赵七", false);
        Activity pick = open(SelectAddressActivity.class, new Intent());
        // The picker loads this account's addresses by itself, and exactly one is expected.
        waitFor("the addresses", () -> rows(pick) == 1);
        clickRow(pick, 0, R.id.ll_item);
        // Clicking a row returns RESULT_OK with the chosen address as the serializable "data"
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        ShippingAddressBean.ShippingAddressItem item = (ShippingAddressBean.ShippingAddressItem) shadowOf(pick).getResultIntent().getSerializableExtra("data");
        assertEquals("赵七", item.getContactsName());
    }
}
