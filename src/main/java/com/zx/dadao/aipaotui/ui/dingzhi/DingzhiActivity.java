/*
 * Hosts a DingzhiFragment in the R.id.content container of its layout.
 */
package com.zx.dadao.aipaotui.ui.dingzhi;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.zx.dadao.aipaotui.R;
import com.zx.dadao.aipaotui.base.MyTooBarActivity;

public class DingzhiActivity extends MyTooBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first because the transaction below adds the fragment into a
        // container this layout provides.
        setContentView(R.layout.dingzhi_activity);

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.content, new DingzhiFragment());
            ft.commit();
        }
    }
}
