/*
 * Binds the four order-category TextViews of MyOrderActivity's layout into its fields; inject
 * performs required lookups with casts, and reset nulls the same four fields.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class MyOrderActivity$$ViewInjector {
  /**
   * A missing id or a view that is not a TextView stops injection at that field.
   */
  public static void inject(ButterKnife.Finder finder, final MyOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_order_btn, "field 'mAccountOrderBtn'");
    target.mAccountOrderBtn = (TextView) view;
    view = finder.findRequiredView(source, R.id.online_order_btn, "field 'mOnlineOrderBtn'");
    target.mOnlineOrderBtn = (TextView) view;
    view = finder.findRequiredView(source, R.id.huodao_order_btn, "field 'mHuodaoOrderBtn'");
    target.mHuodaoOrderBtn = (TextView) view;
    view = finder.findRequiredView(source, R.id.tuikuan_order_btn, "field 'mTuikuanOrderBtn'");
    target.mTuikuanOrderBtn = (TextView) view;
  }

  /**
   * Clears the references so they are not used after the layout goes away.
   */
  public static void reset(MyOrderActivity target) {
    target.mAccountOrderBtn = null;
    target.mOnlineOrderBtn = null;
    target.mHuodaoOrderBtn = null;
    target.mTuikuanOrderBtn = null;
  }
}
