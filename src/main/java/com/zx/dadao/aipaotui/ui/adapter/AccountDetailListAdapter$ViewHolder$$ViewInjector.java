/*
 * Binds and releases the three TextViews of an account-detail row holder. inject looks each one up
 * by id in the source and casts it; reset nulls all three.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class AccountDetailListAdapter$ViewHolder$$ViewInjector {
  public AccountDetailListAdapter$ViewHolder$$ViewInjector() {
  }

  /**
   * Each lookup is required, so a row layout lacking the time, type or money id fails here rather
   * than later in getView.
   */
  public static void inject(ButterKnife.Finder finder, AccountDetailListAdapter.ViewHolder target, Object source) {
    View view = finder.findRequiredView(source,R.id.time,"field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source,R.id.type,"field 'mType'");
    target.mType = (TextView) view;
    view = finder.findRequiredView(source,R.id.money,"field 'mMoney'");
    target.mMoney = (TextView) view;
  }

  public static void reset(AccountDetailListAdapter.ViewHolder target) {
    target.mTime = null;
    target.mType = null;
    target.mMoney = null;
  }
}
