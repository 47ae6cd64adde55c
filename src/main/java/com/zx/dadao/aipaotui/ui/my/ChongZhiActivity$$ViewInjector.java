/*
 * Binds the eight views ChongZhiActivity uses: the balance and remark labels, the amount field,
 * the recharge button, and the two payment-option rows with their radio buttons. Each
 * findRequiredView fails with its quoted field text when the id is missing, and a wrong view type
 * fails at the cast. reset nulls all eight fields so no view stays referenced after unbinding.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class ChongZhiActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.my.ChongZhiActivity target, Object source) {
    // The single view local is reused for each lookup before being cast into its target field.
    View view;
    view = finder.findRequiredView(source, R.id.leftMoney, "field 'mLeftMoney'");
    target.mLeftMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
    target.mEtMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.chongZhiBtn, "field 'mChongZhiBtn'");
    target.mChongZhiBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.text_remark, "field 'mTextRemark'");
    target.mTextRemark = (TextView) view;
    view = finder.findRequiredView(source, R.id.radio_zfb, "field 'mRadioZfb'");
    target.mRadioZfb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.zfbLayout, "field 'mZfbLayout'");
    target.mZfbLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.radio_weixin, "field 'mRadioWeixin'");
    target.mRadioWeixin = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.weixinLayout, "field 'mWeixinLayout'");
    target.mWeixinLayout = (LinearLayout) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.my.ChongZhiActivity target) {
    target.mLeftMoney = null;
    target.mEtMoney = null;
    target.mChongZhiBtn = null;
    target.mTextRemark = null;
    target.mRadioZfb = null;
    target.mZfbLayout = null;
    target.mRadioWeixin = null;
    target.mWeixinLayout = null;
  }
}
