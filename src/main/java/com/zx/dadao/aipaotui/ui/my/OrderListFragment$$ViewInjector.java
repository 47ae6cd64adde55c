/*
 * Stores the pull-to-refresh list found by id in source into OrderListFragment's field, failing
 * through findRequiredView if it is missing; reset sets that field back to null.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zx.dadao.aipaotui.R;

public class OrderListFragment$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final OrderListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_to_refresh_listView, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshListView) view;
  }

  public static void reset(OrderListFragment target) {
    target.mPullToRefreshListView = null;
  }
}
