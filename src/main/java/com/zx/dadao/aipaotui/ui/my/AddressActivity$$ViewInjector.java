/*
 * Binds AddressActivity's one list field to the view with id listView through findRequiredView,
 * which fails if that view is absent; reset sets the field back to null.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class AddressActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.my.AddressActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = (android.widget.ListView) view;
    }

    public static void reset(com.zx.dadao.aipaotui.ui.my.AddressActivity target) {
        target.mListView = null;
    }
}
