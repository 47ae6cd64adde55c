/*
 * Binds MyWalletActivity's balance text, top-up button and detail list through required, cast
 * lookups; reset nulls those three fields again.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class MyWalletActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyWalletActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftMoney, "field 'mLeftMoney'");
    target.mLeftMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.chongZhiBtn, "field 'mChongZhiBtn'");
    target.mChongZhiBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  public static void reset(MyWalletActivity target) {
    target.mLeftMoney = null;
    target.mChongZhiBtn = null;
    target.mListView = null;
  }
}
