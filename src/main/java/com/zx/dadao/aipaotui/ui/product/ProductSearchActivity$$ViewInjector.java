/*
 * Binds ProductSearchActivity's grid: inject looks up the view with id pull_refresh_grid in source
 * and casts it into mPullRefreshGridView, failing with the quoted field name if it is absent;
 * reset nulls the field.
 */
package com.zx.dadao.aipaotui.ui.product;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zx.dadao.aipaotui.R;

public class ProductSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.product.ProductSearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_grid, "field 'mPullRefreshGridView'");
    target.mPullRefreshGridView = (PullToRefreshGridView) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.product.ProductSearchActivity target) {
    target.mPullRefreshGridView = null;
  }
}
