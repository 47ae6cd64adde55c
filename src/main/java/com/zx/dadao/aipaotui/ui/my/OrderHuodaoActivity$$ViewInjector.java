/*
 * Looks up the three radio buttons, the radio group and the view pager of OrderHuodaoActivity by
 * resource id in source, and stores each in the matching field; reset sets all five fields back to
 * null.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class OrderHuodaoActivity$$ViewInjector {

  /**
   * Each lookup is required, so a layout missing one of these ids makes findRequiredView fail with
   * the quoted field description instead of leaving that field null.
   */
  public static void inject(ButterKnife.Finder finder, final OrderHuodaoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_all, "field 'mRadioAll'");
    target.mRadioAll = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.radio_wait_receive, "field 'mRadioWaitReceive'");
    target.mRadioWaitReceive = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.radio_wait_comment, "field 'mRadioWaitComment'");
    target.mRadioWaitComment = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) view;
  }

  public static void reset(OrderHuodaoActivity target) {
    target.mRadioAll = null;
    target.mRadioWaitReceive = null;
    target.mRadioWaitComment = null;
    target.mRadioGroup = null;
    target.mViewpager = null;
  }
}
