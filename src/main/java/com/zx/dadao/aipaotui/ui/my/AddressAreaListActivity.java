/*
 * Area picker. onCreate takes the last known location from AppHolder and asks ChooseAreaDao for
 * areas around it while a progress overlay shows. When the dao reports request code 1, the list
 * gets an adapter over the dao's areas. A tapped row is put into the result intent, and the screen
 * closes with RESULT_OK.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.AppHolder;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.dao.ChooseAreaDao;
import com.zx.dadao.aipaotui.ui.adapter.AreaPickerAdapter;
import com.zx.dadao.aipaotui.ui.widget.ChooseAreaBottomPop;

/**
 * Lists the areas near the last fix; tapping one returns it as "area".
 */
public class AddressAreaListActivity extends MyTooBarActivity {

    @InjectView(R.id.listView)
    ListView mListView;

    private ChooseAreaDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_area_list_activity);
        ButterKnife.inject(this);

        BDLocation location = AppHolder.getInstance().getBdLocation();
        dao = new ChooseAreaDao(this);
        showProgress(true);
        // With no location fix, both coordinates are sent as 0, so the request still goes out.
        dao.requestArea(location == null ? 0 : location.getLongitude(), location == null ? 0 : location.getLatitude());
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        super.onRequestSuccess(requestCode);
        // Progress is hidden for any code, but the list is filled only for code 1.
        showProgress(false);
        if (requestCode == 1) {
            mListView.setAdapter(new AreaPickerAdapter(this, dao.getAreaList(), new ChooseAreaBottomPop.AreaItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Looks up dao.getAreaList() again at tap time, so position matches the
                    // adapter's rows only while the dao's list is unchanged.
                    setResult(RESULT_OK, new Intent().putExtra("area", dao.getAreaList().get(position)));
                    finish();
                }
            }));
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "选择小区";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setImageResource(R.drawable.toolbar_back);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }
}
