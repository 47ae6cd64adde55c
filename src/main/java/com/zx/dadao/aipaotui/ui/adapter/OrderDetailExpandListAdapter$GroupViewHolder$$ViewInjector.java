/*
 * Binds and clears the single title view of an order-detail group row holder; ButterKnife.inject
 * in the holder's constructor runs inject on a newly inflated group row.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class OrderDetailExpandListAdapter$GroupViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderDetailExpandListAdapter.GroupViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.groupTitle, "field 'mGroupTitle'");
    target.mGroupTitle = (TextView) view;
  }

  public static void reset(OrderDetailExpandListAdapter.GroupViewHolder target) {
    target.mGroupTitle = null;
  }
}
