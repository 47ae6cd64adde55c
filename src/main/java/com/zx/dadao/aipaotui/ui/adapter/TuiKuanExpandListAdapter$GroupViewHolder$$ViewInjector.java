/*
 * Binds the group-row views of TuiKuanExpandListAdapter into a GroupViewHolder, and reset undoes
 * the binding. inject finds five views by id in source and casts all but the divider to their
 * widget types. A missing view makes findRequiredView throw with the quoted field name. reset sets
 * the same five fields back to null.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class TuiKuanExpandListAdapter$GroupViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TuiKuanExpandListAdapter.GroupViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.groupDivider, "field 'mGroupDivider'");
    // The divider field is a plain View, so no cast is needed.
    target.mGroupDivider = view;
    view = finder.findRequiredView(source, R.id.groupBox, "field 'mGroupBox'");
    target.mGroupBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.groupTitle, "field 'mGroupTitle'");
    target.mGroupTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_category, "field 'mCategory'");
    target.mCategory = (TextView) view;
    view = finder.findRequiredView(source, R.id.categoryRemark, "field 'mCategoryRemark'");
    target.mCategoryRemark = (TextView) view;
  }

  public static void reset(TuiKuanExpandListAdapter.GroupViewHolder target) {
    target.mGroupDivider = null;
    target.mGroupBox = null;
    target.mGroupTitle = null;
    target.mCategory = null;
    target.mCategoryRemark = null;
  }
}
