/*
 * Binds and releases the cart group row holder's divider, group checkbox and title. The divider is
 * kept as a plain View, while the other two are cast to CheckBox and TextView. reset nulls all
 * three.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class CartExpandListAdapter$GroupViewHolder$$ViewInjector {
  public CartExpandListAdapter$GroupViewHolder$$ViewInjector() {
  }

  public static void inject(ButterKnife.Finder finder, CartExpandListAdapter.GroupViewHolder target, Object source) {
    View view = finder.findRequiredView(source,R.id.groupDivider,"field 'mGroupDivider'");
    target.mGroupDivider = view;
    view = finder.findRequiredView(source,R.id.groupBox,"field 'mGroupBox'");
    target.mGroupBox = (CheckBox) view;
    view = finder.findRequiredView(source,R.id.groupTitle,"field 'mGroupTitle'");
    target.mGroupTitle = (TextView) view;
  }

  public static void reset(CartExpandListAdapter.GroupViewHolder target) {
    target.mGroupDivider = null;
    target.mGroupBox = null;
    target.mGroupTitle = null;
  }
}
