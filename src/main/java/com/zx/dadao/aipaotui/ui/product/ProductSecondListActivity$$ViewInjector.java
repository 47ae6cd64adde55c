/*
 * Binds ProductSecondListActivity's grid: inject looks up the required view with id listview in
 * source and casts it into mGridView as a GridView, and reset clears that field.
 */
package com.zx.dadao.aipaotui.ui.product;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class ProductSecondListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.product.ProductSecondListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mGridView'");
    target.mGridView = (GridView) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.product.ProductSecondListActivity target) {
    target.mGridView = null;
  }
}
