/*
 * Binds the product list screen's top image and pull-to-refresh grid to the activity's fields by
 * layout id, casting each view to its field type; reset sets both fields back to null.
 */
package com.zx.dadao.aipaotui.ui.product;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zx.dadao.aipaotui.R;

public class ProductTegongListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.product.ProductTegongListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topImage, "field 'mTopImage'");
    target.mTopImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.pull_refresh_grid, "field 'mPullRefreshGridView'");
    target.mPullRefreshGridView = (PullToRefreshGridView) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.product.ProductTegongListActivity target) {
    target.mTopImage = null;
    target.mPullRefreshGridView = null;
  }
}
