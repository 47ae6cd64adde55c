/*
 * Binds and clears the image, title and price views of a product grid cell holder; the holder's
 * constructor reaches inject through ButterKnife.inject.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class ProductGridListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProductGridListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (TextView) view;
  }

  /**
   * Clearing the fields lets the holder drop its references to the cell's views.
   */
  public static void reset(ProductGridListAdapter.ViewHolder target) {
    target.mImg = null;
    target.mTitle = null;
    target.mPrice = null;
  }
}
