/*
 * Binds the pull-to-refresh grid of a MyFavorActivity to mPullRefreshGrid, and reset nulls it. The
 * grid id is required, so a layout without it fails injection with an error naming that field.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zx.dadao.aipaotui.R;

public class MyFavorActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.my.MyFavorActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_grid, "field 'mPullRefreshGrid'");
    target.mPullRefreshGrid = (PullToRefreshGridView) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.my.MyFavorActivity target) {
    target.mPullRefreshGrid = null;
  }
}
