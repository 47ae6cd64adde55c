/*
 * Binds ProductGongCeListActivity's one pull-to-refresh grid field to the view with id
 * pull_refresh_grid, and reset clears it.
 */
package com.zx.dadao.aipaotui.ui.product;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zx.dadao.aipaotui.R;

public class ProductGongCeListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.product.ProductGongCeListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_grid, "field 'mPullRefreshGridView'");
    // The cast fails if the layout's view at this id is a different class.
    target.mPullRefreshGridView = (PullToRefreshGridView) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.product.ProductGongCeListActivity target) {
    target.mPullRefreshGridView = null;
  }
}
