/*
 * Binds three views of ChooseAreaActivity, looked up by resource id, into its package-visible
 * fields. reset clears the same three fields to null.
 */
package com.zx.dadao.aipaotui.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

/**
 * View injector for ChooseAreaActivity
 */
public class ChooseAreaActivity$$ViewInjector {
  /**
   * findRequiredView fails when the id is absent from source, and the quoted text names the field
   * in that error. Each cast fails if the view found is of another type.
   */
  public static void inject(ButterKnife.Finder finder, final ChooseAreaActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.no_area, "field 'mNoArea'");
    target.mNoArea = (TextView) view;
  }

  /**
   * Must null exactly the fields that inject sets, so the activity drops its view references.
   */
  public static void reset(ChooseAreaActivity target) {
    target.mAddress = null;
    target.mLayout = null;
    target.mNoArea = null;
  }
}
