/*
 * Reads one integer extra and puts the matching page fragment into the content container,
 * replacing whatever is there.
 */
package com.zx.dadao.aipaotui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;
import com.zx.dadao.aipaotui.ui.chaoshi.ChaoshiFragment;
import com.zx.dadao.aipaotui.ui.dingzhi.MainDingzhiFragment;
import com.zx.dadao.aipaotui.ui.my.MyFragment;
import com.zx.dadao.aipaotui.ui.water.WaterFragment;

/**
 * Shows the one page picked by the "tabId" extra: 0 supermarket, 1 and 2 special supply, 3 water,
 * 4 my account. The page sets the toolbar itself.
 */
public class MainActivity extends MyTooBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        Fragment fragment;
        // A missing extra reads as 0; 0 and any value outside 1 to 4, say 7, fall to the default
        // branch and show ChaoshiFragment.
        switch (getIntent().getIntExtra("tabId", 0)) {
            case 1:
            case 2:
                fragment = new MainDingzhiFragment();
                break;
            case 3:
                fragment = new WaterFragment();
                break;
            case 4:
                fragment = new MyFragment();
                break;
            default:
                fragment = new ChaoshiFragment();
                break;
        }
        // replace rather than add keeps only one page in the container.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content, fragment);
        ft.commit();
    }
}
