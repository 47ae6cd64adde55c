/*
 * Binds OrderDetailActivity's seven view fields (a list, two time labels, three buttons and a
 * bottom layout) to views looked up by id through the ButterKnife finder, and clears them again.
 * Each lookup is required, so a missing id or a view of the wrong widget type ends binding with an
 * exception that names the field in quotes. reset sets every one of the seven fields back to null.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class OrderDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expandableListView, "field 'mExpandableListView'");
    target.mExpandableListView = (ExpandableListView)view;
    view = finder.findRequiredView(source, R.id.minute, "field 'mMinute'");
    target.mMinute = (TextView)view;
    view = finder.findRequiredView(source, R.id.second, "field 'mSecond'");
    target.mSecond = (TextView)view;
    view = finder.findRequiredView(source, R.id.noReceiveBtn, "field 'mNoReceiveBtn'");
    target.mNoReceiveBtn = (Button)view;
    view = finder.findRequiredView(source, R.id.ensureBtn, "field 'mEnsureBtn'");
    target.mEnsureBtn = (Button)view;
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'mBottomLayout'");
    target.mBottomLayout = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.cancelAndPayBtn, "field 'mCancelAndPayBtn'");
    target.mCancelAndPayBtn = (Button)view;
  }

  /**
   * After this all seven fields are null, so any later use of them in the activity fails.
   */
  public static void reset(OrderDetailActivity target) {
    target.mExpandableListView = null;
    target.mMinute = null;
    target.mSecond = null;
    target.mNoReceiveBtn = null;
    target.mEnsureBtn = null;
    target.mBottomLayout = null;
    target.mCancelAndPayBtn = null;
  }
}
