/*
 * Binds and clears the background layout, icon and title of a category tile holder; the holder's
 * constructor reaches inject through ButterKnife.inject.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class ProductSecondListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProductSecondListAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field when the tile layout lacks that id.
    view = finder.findRequiredView(source, R.id.list_itms_ly_bg, "field 'mlist_itms_ly_bg'");
    target.mlist_itms_ly_bg = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
  }

  public static void reset(ProductSecondListAdapter.ViewHolder target) {
    target.mlist_itms_ly_bg = null;
    target.mIcon = null;
    target.mTitle = null;
  }
}
