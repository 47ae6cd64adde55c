/*
 * Fills and clears the four views of an order-detail child row holder; ButterKnife.inject in the
 * holder's constructor runs inject on a newly inflated row.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class OrderDetailExpandListAdapter$ChildViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderDetailExpandListAdapter.ChildViewHolder target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the row layout lacks that id.
    view = finder.findRequiredView(source, R.id.childImage, "field 'mChildImage'");
    target.mChildImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.childTitle, "field 'mChildTitle'");
    target.mChildTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.childPrice, "field 'mChildPrice'");
    target.mChildPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.childNum, "field 'mChildNum'");
    target.mChildNum = (TextView) view;
  }

  /**
   * Nulls every field so the holder no longer keeps the row's views.
   */
  public static void reset(OrderDetailExpandListAdapter.ChildViewHolder target) {
    target.mChildImage = null;
    target.mChildTitle = null;
    target.mChildPrice = null;
    target.mChildNum = null;
  }
}
