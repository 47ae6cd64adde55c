/*
 * Binds ProductCategory1Activity's grid: inject looks up the view with id listview in source and
 * casts it into mGridView, failing with the quoted field name if it is absent; reset nulls the
 * field.
 */
package com.zx.dadao.aipaotui.ui.product;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class ProductCategory1Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.product.ProductCategory1Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mGridView'");
    target.mGridView = (GridView) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.product.ProductCategory1Activity target) {
    target.mGridView = null;
  }
}
