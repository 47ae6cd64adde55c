/*
 * Binds an order row's holder to its order number, state, product image, name, price, count, total
 * and type views. Each is looked up by id and cast to ImageView for the image or TextView for the
 * rest, and reset nulls all eight fields.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class OrderListAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so a row layout lacking any of these ids, product_type included,
   * fails when the row is first inflated instead of leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, final OrderListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_num, "field 'mOrderNum'");
    target.mOrderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_state, "field 'mOrderState'");
    target.mOrderState = (TextView) view;
    view = finder.findRequiredView(source, R.id.product_image, "field 'mProductImage'");
    target.mProductImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.product_name, "field 'mProductName'");
    target.mProductName = (TextView) view;
    view = finder.findRequiredView(source, R.id.product_price, "field 'mProductPrice'");
    target.mProductPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.product_num, "field 'mProductNum'");
    target.mProductNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_totalPrice, "field 'mOrderTotalPrice'");
    target.mOrderTotalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.product_type, "field 'mProductType'");
    target.mProductType = (TextView) view;
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  public static void reset(OrderListAdapter.ViewHolder target) {
    target.mOrderNum = null;
    target.mOrderState = null;
    target.mProductImage = null;
    target.mProductName = null;
    target.mProductPrice = null;
    target.mProductNum = null;
    target.mOrderTotalPrice = null;
    target.mProductType = null;
  }
}
