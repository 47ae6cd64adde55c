/*
 * Binds OrderAccountActivity's six widget fields to views found by id and clears them again.
 * inject asks the ButterKnife finder for each required view and casts it to the field's type, so a
 * missing id or a view of another widget type stops binding with an exception; the quoted field
 * name is what the finder reports. reset sets all six fields back to null.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class OrderAccountActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderAccountActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_all, "field 'mRadioAll'");
    target.mRadioAll = (RadioButton)view;
    view = finder.findRequiredView(source, R.id.radio_wait_pay, "field 'mRadioWaitPay'");
    target.mRadioWaitPay = (RadioButton)view;
    view = finder.findRequiredView(source, R.id.radio_wait_receive, "field 'mRadioWaitReceive'");
    target.mRadioWaitReceive = (RadioButton)view;
    view = finder.findRequiredView(source, R.id.radio_wait_comment, "field 'mRadioWaitComment'");
    target.mRadioWaitComment = (RadioButton)view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup)view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager)view;
  }

  /**
   * Nulls the same six fields inject sets, so the activity keeps no view references once it is
   * unbound.
   */
  public static void reset(OrderAccountActivity target) {
    target.mRadioAll = null;
    target.mRadioWaitPay = null;
    target.mRadioWaitReceive = null;
    target.mRadioWaitComment = null;
    target.mRadioGroup = null;
    target.mViewpager = null;
  }
}
