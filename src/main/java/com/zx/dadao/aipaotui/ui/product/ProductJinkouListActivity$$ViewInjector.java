/*
 * Binds ProductJinkouListActivity's two injected views: inject finds each required view by id in
 * source and casts it into the target's field, and reset sets both fields back to null.
 */
package com.zx.dadao.aipaotui.ui.product;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class ProductJinkouListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.product.ProductJinkouListActivity target, Object source) {
    View view;
    // The quoted field name only labels the error ButterKnife raises when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.topImage, "field 'mTopImage'");
    target.mTopImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.pull_refresh_grid, "field 'mPullRefreshGridView'");
    target.mPullRefreshGridView = (com.handmark.pulltorefresh.library.PullToRefreshGridView) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.product.ProductJinkouListActivity target) {
    target.mTopImage = null;
    target.mPullRefreshGridView = null;
  }
}
