/*
 * Binds the child-row views of TuiKuanExpandListAdapter into a ChildViewHolder and clears them
 * again. inject looks up seven views by id in source and casts each one to its field's widget
 * type. A view that is absent makes findRequiredView throw, and the quoted text names the field in
 * the error message. reset nulls the same seven fields so the holder stops referring to the row's
 * views.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class TuiKuanExpandListAdapter$ChildViewHolder$$ViewInjector {
  /**
   * The lookup order has no effect. Each view is found independently and stored on target, so
   * adding a field means adding one lookup-and-cast pair here and one null assignment in reset.
   */
  public static void inject(ButterKnife.Finder finder, final TuiKuanExpandListAdapter.ChildViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.childBox, "field 'mChildBox'");
    target.mChildBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.childImage, "field 'mChildImage'");
    target.mChildImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.childTitle, "field 'mChildTitle'");
    target.mChildTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.childPrice, "field 'mChildPrice'");
    target.mChildPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.num_minus_btn, "field 'mNumMinusBtn'");
    target.mNumMinusBtn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.text_product_num, "field 'mTextProductNum'");
    target.mTextProductNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.num_add_btn, "field 'mNumAddBtn'");
    target.mNumAddBtn = (ImageView) view;
  }

  public static void reset(TuiKuanExpandListAdapter.ChildViewHolder target) {
    target.mChildBox = null;
    target.mChildImage = null;
    target.mChildTitle = null;
    target.mChildPrice = null;
    target.mNumMinusBtn = null;
    target.mTextProductNum = null;
    target.mNumAddBtn = null;
  }
}
