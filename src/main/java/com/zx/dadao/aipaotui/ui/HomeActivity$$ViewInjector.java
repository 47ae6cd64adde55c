/*
 * Copies views from an inflated layout into HomeActivity's fields, and clears those fields again.
 * inject looks up each id through the ButterKnife Finder. The Finder throws when an id is missing
 * from the source, and its message names the field given in the quoted text. Each view found is
 * then cast to the field's widget type. reset sets all twenty-one fields back to null.
 * HomeActivity calls ButterKnife.inject(this) right after setContentView(R.layout.home_activity),
 * so every id used here must exist in that layout.
 */
package com.zx.dadao.aipaotui.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class HomeActivity$$ViewInjector {
  /**
   * The source is the object the Finder searches, here the activity itself, and the target
   * receives the views. A view whose real class differs from the cast fails with
   * ClassCastException at its assignment. For example, a LinearLayout under home_caoshi_btn would
   * fail that way. Lookups run in order, so the first missing id stops the rest.
   */
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.HomeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_caoshi_btn, "field 'mHomeChaoshiBtn'");
    target.mHomeChaoshiBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.home_tegong_btn, "field 'mHomeTegongBtn'");
    target.mHomeTegongBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.home_yaopin_btn, "field 'mHomeYaopinBtn'");
    target.mHomeYaopinBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.home_dingzhi_btn, "field 'mHomeDingzhiBtn'");
    target.mHomeDingzhiBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.home_dingdan_btn, "field 'mHomeDingdanBtn'");
    target.mHomeDingdanBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.home_chongzhi_btn, "field 'mHomeChongzhiBtn'");
    target.mHomeChongzhiBtn = (RelativeLayout) view;
    // The login and register entries are cast to LinearLayout, while the other buttons are cast to
    // RelativeLayout. The layout file must match these types.
    view = finder.findRequiredView(source, R.id.home_denglu_btn, "field 'mHomeLoginBtn'");
    target.mHomeLoginBtn = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_zhuce_btn, "field 'mHomeRegisterBtn'");
    target.mHomeRegisterBtn = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tabsLayout1, "field 'mTabsLayout1'");
    target.mTabsLayout1 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tabsLayout2, "field 'mTabsLayout2'");
    target.mTabsLayout2 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tabsLayout3, "field 'mTabsLayout3'");
    target.mTabsLayout3 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tabsLayout4, "field 'mTabsLayout4'");
    target.mTabsLayout4 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tabsLayout5, "field 'mTabsLayout5'");
    target.mTabsLayout5 = (RelativeLayout) view;
    // These text and image views sit inside the login and register entries. HomeActivity.onResume
    // rewrites them to fit the current login state.
    view = finder.findRequiredView(source, R.id.home_denglu_text, "field 'mHomeLoginText'");
    target.mHomeLoginText = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_denglu_img, "field 'mHomeLoginImg'");
    target.mHomeLoginImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_zhuce_text, "field 'mHomeRegisterText'");
    target.mHomeRegisterText = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_zhuce_img, "field 'mHomeRegisterImg'");
    target.mHomeRegisterImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.dingzhiTitle, "field 'mDingzhiTitle'");
    target.mDingzhiTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.dingzhiDesc, "field 'mDingzhiDesc'");
    target.mDingzhiDesc = (TextView) view;
    // HomeActivity swaps these two icons to the no_open image when the current area is not
    // enabled.
    view = finder.findRequiredView(source, R.id.home_caoshi_imv, "field 'mhomeCaoshiImv'");
    target.mhomeCaoshiImv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_tegong_imv, "field 'mhomeTegongImv'");
    target.mhomeTegongImv = (ImageView) view;
  }

  /**
   * Nulls the same fields that inject set. After this, any code that touches them gets a
   * NullPointerException until inject runs again.
   */
  public static void reset(com.zx.dadao.aipaotui.ui.HomeActivity target) {
    target.mHomeChaoshiBtn = null;
    target.mHomeTegongBtn = null;
    target.mHomeYaopinBtn = null;
    target.mHomeDingzhiBtn = null;
    target.mHomeDingdanBtn = null;
    target.mHomeChongzhiBtn = null;
    target.mHomeLoginBtn = null;
    target.mHomeRegisterBtn = null;
    target.mTabsLayout1 = null;
    target.mTabsLayout2 = null;
    target.mTabsLayout3 = null;
    target.mTabsLayout4 = null;
    target.mTabsLayout5 = null;
    target.mHomeLoginText = null;
    target.mHomeLoginImg = null;
    target.mHomeRegisterText = null;
    target.mHomeRegisterImg = null;
    target.mDingzhiTitle = null;
    target.mDingzhiDesc = null;
    target.mhomeCaoshiImv = null;
    target.mhomeTegongImv = null;
  }
}
