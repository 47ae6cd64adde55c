/*
 * Binds and releases the eight views of a cart item row holder: the selection checkbox, image,
 * title, price, the quantity minus and plus buttons, the quantity text and the delete button.
 * inject looks up each required view by id in the source and casts it to the field's type. reset
 * sets every field back to null.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class CartExpandListAdapter$ChildViewHolder$$ViewInjector {
  public CartExpandListAdapter$ChildViewHolder$$ViewInjector() {
  }

  public static void inject(ButterKnife.Finder finder, CartExpandListAdapter.ChildViewHolder target, Object source) {
    // The label passed to each lookup names the field in the error raised when the layout lacks
    // that id, so the layout and the holder must stay in step.
    View view = finder.findRequiredView(source,R.id.childBox,"field 'mChildBox'");
    target.mChildBox = (CheckBox) view;
    view = finder.findRequiredView(source,R.id.childImage,"field 'mChildImage'");
    target.mChildImage = (ImageView) view;
    view = finder.findRequiredView(source,R.id.childTitle,"field 'mChildTitle'");
    target.mChildTitle = (TextView) view;
    view = finder.findRequiredView(source,R.id.childPrice,"field 'mChildPrice'");
    target.mChildPrice = (TextView) view;
    view = finder.findRequiredView(source,R.id.num_minus_btn,"field 'mNumMinusBtn'");
    target.mNumMinusBtn = (ImageView) view;
    view = finder.findRequiredView(source,R.id.text_product_num,"field 'mTextProductNum'");
    target.mTextProductNum = (TextView) view;
    view = finder.findRequiredView(source,R.id.num_add_btn,"field 'mNumAddBtn'");
    target.mNumAddBtn = (ImageView) view;
    view = finder.findRequiredView(source,R.id.delBtn,"field 'mDelBtn'");
    target.mDelBtn = (TextView) view;
  }

  /**
   * After reset the holder has no views, so it must be injected again before a bind uses it.
   */
  public static void reset(CartExpandListAdapter.ChildViewHolder target) {
    target.mChildBox = null;
    target.mChildImage = null;
    target.mChildTitle = null;
    target.mChildPrice = null;
    target.mNumMinusBtn = null;
    target.mTextProductNum = null;
    target.mNumAddBtn = null;
    target.mDelBtn = null;
  }
}
