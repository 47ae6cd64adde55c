/*
 * Binds a grid cell's holder to the cell's title and four item text views. Each view is looked up
 * by its id in the inflated cell and cast to TextView, and reset sets the same five fields back to
 * null.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class ChaoshiHomeGridAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a cell layout that lacks any of the five ids fails here, when the
   * cell is first inflated, rather than later when the adapter sets text.
   */
  public static void inject(ButterKnife.Finder finder, final ChaoshiHomeGridAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.item1, "field 'mItem1'");
    target.mItem1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.item2, "field 'mItem2'");
    target.mItem2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.item3, "field 'mItem3'");
    target.mItem3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.item4, "field 'mItem4'");
    target.mItem4 = (TextView) view;
  }

  public static void reset(ChaoshiHomeGridAdapter.ViewHolder target) {
    target.mTitle = null;
    target.mItem1 = null;
    target.mItem2 = null;
    target.mItem3 = null;
    target.mItem4 = null;
  }
}
