/*
 * Binds a favorites cell's holder to its image, title, price and delete views. Each is looked up
 * by id and cast; reset nulls the same four fields.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class MyFavorGridListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyFavorGridListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    // The delete control is cast to TextView, so the layout's delBtn must be a TextView or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.delBtn, "field 'mDelBtn'");
    target.mDelBtn = (TextView) view;
  }

  public static void reset(MyFavorGridListAdapter.ViewHolder target) {
    target.mImg = null;
    target.mTitle = null;
    target.mPrice = null;
    target.mDelBtn = null;
  }
}
