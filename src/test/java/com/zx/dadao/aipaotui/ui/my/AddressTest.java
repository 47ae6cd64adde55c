/*
 * Exercises the address screens for a user who is registered in an entered area before each test:
 * the empty list, setting the default and deleting, adding an address with area, zone and map
 * position, and choosing one for a caller. add creates addresses through the add screen itself,
 * and each list screen is built fresh afterwards so that it loads from the server. Lists are read
 * after populateItems, so their rows exist as child views.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.zx.dadao.aipaotui.AppTest;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.entity.Address;
import com.zx.dadao.aipaotui.ui.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses of a freshly registered user: list, default, delete, add, choose. */
public class AddressTest extends AppTest {

    @Before
    public void newUser() {
        enterArea();
        registerNewUser();
    }

    @Test
    public void noAddressShowsEmptyListAndPlusOpensAdd() {
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        // An empty result hides the list, and the wait is needed because loading finishes later.
        waitUntil(() -> list.getVisibility() == View.GONE);
        assertEquals(0, list.getAdapter().getCount());
        screen.findViewById(R.id.toolbar_rightbtn).performClick();
        assertEquals(AddAddressActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setDefaultAndDelete() {
        add("101");
        add("102");
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        shadowOf(list).populateItems();
        // The first address added becomes the default, and every other row offers to be set as
        // default.
        assertEquals("默认地址", text(list.getChildAt(0), R.id.modleaddress));
        assertEquals("设为默认", text(list.getChildAt(1), R.id.modleaddress));
        list.getChildAt(0).findViewById(R.id.modleaddress).performClick();
        // Tapping the row that is already default only shows a toast.
        assertEquals("已经是默认地址了", ShadowToast.getTextOfLatestToast());

        list.getChildAt(1).findViewById(R.id.modleaddress).performClick();
        waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // populateItems is repeated on every poll, because the adapter is refilled after the
        // change and rows built earlier would still show the old labels.
        waitUntil(() -> {
            shadowOf(list).populateItems();
            return "默认地址".equals(text(list.getChildAt(1), R.id.modleaddress));
        });
        assertEquals("设为默认", text(list.getChildAt(0), R.id.modleaddress));

        // Row 0 (room 101) is no longer the default and is deleted, leaving only room 102.
        list.getChildAt(0).findViewById(R.id.delBtn).performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getCount() == 1);
        shadowOf(list).populateItems();
        assertTrue(text(list.getChildAt(0), R.id.address).endsWith("102室"));
    }

    @Test
    public void addAddressWithAreaZoneAndMap() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the start locates the device (the area list is of the areas near that fix)
        giveFix(116.404, 39.915);
        Robolectric.buildActivity(StartActivity.class).setup();
        waitUntil(() -> AppHolder.getInstance().getBdLocation() != null);
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // A second fix moves the map: its target and location data follow the new point, with zoom
        // 18.
        giveFix(116.42, 39.93);
        BaiduMap map = ((MapView) add.findViewById(R.id.mapView)).getMap();
        waitUntil(() -> map.getMapStatus() != null && map.getMapStatus().target.latitude == 39.93);
        assertEquals(116.42, map.getMapStatus().target.longitude, 0);
        assertEquals(18f, map.getMapStatus().zoom, 0);
        assertEquals(39.93, map.getLocationData().latitude, 0);

        add.findViewById(R.id.text_area).performClick();
        // Item 2 of the zone dialog is 北区, and the label adds the zone after two spaces.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertTrue(text(add.findViewById(R.id.text_area)).endsWith("  北区"));
        // another area starts again at 中区, label and saved code alike
        add.findViewById(R.id.text_area_change).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        AddressAreaListActivity areas = Robolectric.buildActivity(AddressAreaListActivity.class, pick).setup().get();
        ListView list = areas.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null);
        shadowOf(list).populateItems();
        // The name of row 1 is recorded so the expected label and address can be built from it.
        String area = text(list.getChildAt(1), R.id.area_name);
        list.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(areas).getResultCode());
        // The picked area is handed back to the add screen as the activity result for the intent
        // that opened the list.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        assertEquals(area + "  中区", text(add.findViewById(R.id.text_area)));

        add.findViewById(R.id.save_btn).performClick();
        // The required fields are checked in order (building, unit, room), with one toast for each
        // missing field.
        assertEquals("请输入楼号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_building)).setText("5");
        add.findViewById(R.id.save_btn).performClick();
        assertEquals("请输入单元号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_unit)).setText("2");
        add.findViewById(R.id.save_btn).performClick();
        assertEquals("请输入房间号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_room)).setText("301");
        ((EditText) add.findViewById(R.id.et_section)).setText("A");
        add.findViewById(R.id.save_btn).performClick();
        waitUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class).setup().get();
        ListView addresses = screen.findViewById(R.id.listView);
        waitUntil(() -> addresses.getAdapter().getCount() == 1);
        shadowOf(addresses).populateItems();
        // The saved address reads as area, zone, section + 区, building + 号楼, unit + 单元, room + 室.
        assertEquals(area + "中区A区5号楼2单元301室", text(addresses.getChildAt(0), R.id.address));
        // The only address the user has is shown as the default.
        assertEquals("默认地址", text(addresses.getChildAt(0), R.id.modleaddress));
    }

    @Test
    public void chooseReturnsTheTappedAddress() {
        add("201");
        add("202");
        AddressChooseActivity choose = Robolectric.buildActivity(AddressChooseActivity.class).setup().get();
        ListView list = choose.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        shadowOf(list).populateItems();
        // Tapping row 1 finishes the screen with RESULT_OK, and the chosen Address goes back as
        // the "address" extra.
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals("202", ((Address) shadowOf(choose).getResultIntent().getSerializableExtra("address")).getRoom());
    }

    /** Adds an address through the add screen. */
    private static void add(String room) {
        // Only building, unit and room are filled in, and the save is confirmed by waiting for the
        // screen to finish.
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_building)).setText("1");
        ((EditText) add.findViewById(R.id.et_unit)).setText("1");
        ((EditText) add.findViewById(R.id.et_room)).setText(room);
        add.findViewById(R.id.save_btn).performClick();
        waitUntil(add::isFinishing);
    }
}
