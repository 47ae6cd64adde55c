/*
 * Binds OrderTuikuanActivity's pull-to-refresh list. inject finds it by id in the source and
 * stores it in mPullToRefreshListView, and reset clears the field.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zx.dadao.aipaotui.R;

public class OrderTuikuanActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderTuikuanActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_to_refresh_listView, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = (PullToRefreshListView) view;
  }

  public static void reset(OrderTuikuanActivity target) {
    target.mPullToRefreshListView = null;
  }
}
