/*
 * Binds AddressAreaListActivity's list. inject looks up the ListView by id in the source and
 * assigns it to mListView, and reset sets the field back to null.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class AddressAreaListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.my.AddressAreaListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = (ListView) view;
    }

    public static void reset(com.zx.dadao.aipaotui.ui.my.AddressAreaListActivity target) {
        target.mListView = null;
    }
}
