/*
 * Binds TuiKuanActivity's expandable list. inject finds it by id in the source and assigns it to
 * mExpandableListView, and reset sets the field to null.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class TuiKuanActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TuiKuanActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expandableListView, "field 'mExpandableListView'");
    target.mExpandableListView = (ExpandableListView) view;
  }

  public static void reset(TuiKuanActivity target) {
    target.mExpandableListView = null;
  }
}
