/*
 * Screen for entering a new delivery address: it centres a map on the device's current location,
 * lets the user pick an area and a section, and sends the section code, section, building, unit,
 * room and phone with the area id through AddAddressDao. Location fixes from LocationUtil drive
 * the map until onStop stops them; onRestart asks for them again. The area starts as the one in
 * AppHolder and is replaced by the result of AddressAreaListActivity. The section label in
 * mTextArea and the code in address are always set together. A success report for request code 0
 * shows a toast and closes the screen.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.beanu.arad.utils.AnimUtil;
import com.beanu.arad.utils.MessageUtils;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.AddAddressDao;
import com.zx.dadao.aipaotui.entity.Area;
import com.zx.dadao.aipaotui.ui.baidu.LocationUtil;

public class AddAddressActivity extends MyTooBarActivity implements View.OnClickListener {

    @InjectView(R.id.mapView)
    MapView mMapView;
    @InjectView(R.id.text_area)
    TextView mTextArea;
    @InjectView(R.id.et_building)
    EditText mEtBuilding;
    @InjectView(R.id.et_unit)
    EditText mEtUnit;
    @InjectView(R.id.et_room)
    EditText mEtRoom;
    @InjectView(R.id.et_phone)
    EditText mEtPhone;
    @InjectView(R.id.save_btn)
    Button mSaveBtn;
    @InjectView(R.id.text_area_change)
    TextView mTextAreaChange;
    @InjectView(R.id.et_section)
    EditText mEtSection;

    /**
     * Taken from mMapView in init and used by the location listener to place the marker and move
     * the camera.
     */
    private BaiduMap mBaiduMap;

    private AddAddressDao dao;

    /**
     * Area whose id is sent with the new address; init reads its name with no null check, so
     * AppHolder must hold an area before this screen opens.
     */
    private Area currentArea;

    /**
     * Section code sent as the second argument of addAddress: "0", "1" or "2", matching the
     * position of the chosen entry in qus.
     */
    private String address;

    /**
     * Labels shown by showAddressDialog in this order; positions 0, 1 and 2 pair with the codes
     * set in that dialog's switch, so reordering one means reordering the other.
     */
    private String qus[] = {"中区", "南区", "北区"};

    /**
     * Tags the area-picker launch in onClick so that onActivityResult can recognise its reply.
     */
    private static final int ONE_REQUEST_CODE = 0;
    private static final int TWO_REQUEST_CODE = 1;
    private static final int THREE_REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_address_activity);
        // Must come after setContentView so the ids resolve, and before init, which reads the
        // injected fields.
        ButterKnife.inject(this);
        init();
    }


    private void init() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // For each fix, the listener sets the location marker from the fix's radius, direction,
        // latitude and longitude, and then animates the map to that point at zoom 18.
        LocationUtil.getInstance().setLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                MyLocationData.Builder builder = new MyLocationData.Builder();
                builder.accuracy(bdLocation.getRadius());

                builder.direction(bdLocation.getDirection());
                builder.latitude(bdLocation.getLatitude());
                builder.longitude(bdLocation.getLongitude());
                MyLocationData locationData = builder.build();
                mBaiduMap.setMyLocationData(locationData);

                // The true argument turns on direction display, and null keeps the map SDK's
                // default marker icon.
                MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
                mBaiduMap.setMyLocationConfigeration(config);

                LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

                MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(18).build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                if (mBaiduMap != null && mMapStatusUpdate != null) {
                    mBaiduMap.animateMapStatus(mMapStatusUpdate);
                }
            }
        });

        // Asked only after the listener is set, so the first fix reaches it.
        LocationUtil.getInstance().requestLocation();

        currentArea = AppHolder.getInstance().getCurrentArea();
        // The start state pairs the area name with the first qus entry, and address "0" matches
        // that entry.
        mTextArea.setText(currentArea.getName() + "  " + "中区");
        address = "0";
        mTextAreaChange.setOnClickListener(this);

        dao = new AddAddressDao(this);

        mSaveBtn.setOnClickListener(this);
        mTextArea.setOnClickListener(this);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        showProgress(false);

        // Only the add call's code 0 is acted on; the progress spinner is turned off for every
        // code.
        if (requestCode == 0) {
            MessageUtils.showLongToast(getApplicationContext(), "添加成功");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTextAreaChange) {
            Intent intent = new Intent(this, AddressAreaListActivity.class);
            startActivityForResult(intent, ONE_REQUEST_CODE);
            AnimUtil.intentSlidIn(this);
        }

        // Section and phone are sent as typed and may be empty; only building, unit and room are
        // required by checkInput.
        if (v == mSaveBtn) {
            String building = mEtBuilding.getText().toString();
            String unit = mEtUnit.getText().toString();
            String room = mEtRoom.getText().toString();
            String phone = mEtPhone.getText().toString();
            String section = mEtSection.getText().toString();

            if (checkInput(building, unit, room, phone)) {
                // The spinner started here is turned off in onRequestSuccess.
                showProgressWithText(true, "正在提交");
                dao.addAddress(currentArea.getId(), address, section, building, unit, room, phone);
            }
        }

        // The area label opens the section chooser, while mTextAreaChange opens the full area
        // list.
        if (v == mTextArea) {
            showAddressDialog();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick (resultCode not RESULT_OK) keeps the previous area and section.
        if (ONE_REQUEST_CODE == requestCode) {
            if (resultCode == RESULT_OK) {
                // AddressAreaListActivity must return a Serializable Area under "area". The label
                // and its code fall back to "中区".
                currentArea = (Area) data.getSerializableExtra("area");
                mTextArea.setText(currentArea.getName() + "  " + "中区");
                address = "0";
            }
        }
    }

    /**
     * Tests building, then unit, then room, and shows a toast only for the first empty one. For
     * example, building "3" with unit and room both empty prompts for the unit alone and returns
     * false. TextUtils.isEmpty treats a string of spaces as filled.
     */
    private boolean checkInput(String building, String unit, String room, String phone) {
        boolean result = false;
        if (TextUtils.isEmpty(building)) {
            MessageUtils.showLongToast(getApplicationContext(), "请输入楼号");
        } else if (TextUtils.isEmpty(unit)) {
            MessageUtils.showLongToast(getApplicationContext(), "请输入单元号");
        } else if (TextUtils.isEmpty(room)) {
            MessageUtils.showLongToast(getApplicationContext(), "请输入房间号");
        } else {
            result = true;
        }
        return result;
    }


    @Override
    public String setupToolBarTitle() {
        return "新增地址";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {

        // The back arrow behaves like the system back key.
        leftButton.setImageResource(R.drawable.toolbar_back);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        return true;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Location updates stop when the screen is no longer visible, so fixes no longer drive the
        // map in the background; onRestart starts them again.
        LocationUtil.getInstance().stopLocation();
    }

    /**
     * Counterpart of stopLocation in onStop; it runs only after a stop, while the first request on
     * creation comes from init.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        LocationUtil.getInstance().requestLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Choosing entry 0, 1 or 2 rewrites the label suffix and sets address to the same index.
     * Cancel only dismisses the dialog, so the earlier choice stays.
     */
    private void showAddressDialog() {
        new AlertDialog.Builder(this).setTitle("选择区域").setItems(qus, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        mTextArea.setText(currentArea.getName() + "  " + "中区");
                        address = "0";
                        break;

                    case 1:
                        mTextArea.setText(currentArea.getName() + "  " + "南区");
                        address = "1";
                        break;

                    case 2:
                        mTextArea.setText(currentArea.getName() + "  " + "北区");
                        address = "2";
                        break;
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

}
