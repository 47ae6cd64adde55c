/*
 * Reuses the AddressActivity screen for picking. Once super.onCreate has run, a row click returns
 * the address at that position in dao.getAddresses() with RESULT_OK and closes the screen.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * The address list opened from checkout: tapping an address returns it as "address".
 */
public class AddressChooseActivity extends AddressActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("address", dao.getAddresses().get(position)));
                finish();
            }
        });
    }
}
