/*
 * Binds MainDingzhiFragment's one view. The view with id listview is cast to GridView into
 * mGridView, so the layout must give that id to a GridView. reset clears the field again.
 */
package com.zx.dadao.aipaotui.ui.dingzhi;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class MainDingzhiFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.dingzhi.MainDingzhiFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mGridView'");
    target.mGridView = (GridView) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.dingzhi.MainDingzhiFragment target) {
    target.mGridView = null;
  }
}
