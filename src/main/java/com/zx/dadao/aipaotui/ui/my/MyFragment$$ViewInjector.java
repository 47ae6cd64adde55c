/*
 * Binds the views of MyFragment's layout into the fragment's fields and clears them again. inject
 * looks up each id in the given source through the finder and casts the result to the field's
 * declared type, and reset nulls the same twenty-one fields. A field filled by inject stays set
 * until reset runs, so callers pair the two around the lifetime of the fragment's view.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class MyFragment$$ViewInjector {
  /**
   * Each lookup is required, so an id missing from the source stops injection, and the description
   * string names the field that failed. A view whose class does not match the field's type fails
   * at the cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final MyFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cartBtn, "field 'mCartBtn'");
    target.mCartBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.chongZhiBtn, "field 'mChongZhiBtn'");
    target.mChongZhiBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tuiKuanBtn, "field 'mTuiKuanBtn'");
    target.mTuiKuanBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.favorNum, "field 'mFavorNum'");
    target.mFavorNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.favorBtn, "field 'mFavorBtn'");
    target.mFavorBtn = (RelativeLayout) view;
    // The id qianbaoNum is bound to mWalletNum, so the layout id and the field name differ;
    // renaming either side means editing this pair together.
    view = finder.findRequiredView(source, R.id.qianbaoNum, "field 'mWalletNum'");
    target.mWalletNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.walletBtn, "field 'mWalletBtn'");
    target.mWalletBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.addressBtn, "field 'mAddressBtn'");
    target.mAddressBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.text_cart, "field 'mTextCart'");
    target.mTextCart = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_cart_num, "field 'mTextCartNum'");
    target.mTextCartNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.settingBtn, "field 'mSettingBtn'");
    target.mSettingBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.account_order_btn, "field 'mAccountOrderBtn'");
    target.mAccountOrderBtn = (TextView) view;
    view = finder.findRequiredView(source, R.id.online_order_btn, "field 'mOnlineOrderBtn'");
    target.mOnlineOrderBtn = (TextView) view;
    view = finder.findRequiredView(source, R.id.huodao_order_btn, "field 'mHuodaoOrderBtn'");
    target.mHuodaoOrderBtn = (TextView) view;
    view = finder.findRequiredView(source, R.id.tuikuan_order_btn, "field 'mTuikuanOrderBtn'");
    target.mTuikuanOrderBtn = (TextView) view;
    view = finder.findRequiredView(source, R.id.kefu_btn, "field 'mKefuBtn'");
    target.mKefuBtn = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.infoLayout, "field 'mInfoLayout'");
    target.mInfoLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.userIcon, "field 'mUserIcon'");
    target.mUserIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.nickname, "field 'mNickname'");
    target.mNickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.score, "field 'mScore'");
    target.mScore = (TextView) view;
    // The last binding fills mphonenum. Every field assigned here has a matching null assignment
    // in reset.
    view = finder.findRequiredView(source, R.id.phonenum, "field 'mphonenum'");
    target.mphonenum = (TextView) view;
  }

  /**
   * Drops all references taken by inject so the fragment no longer holds views of a destroyed
   * layout; after this, any access to these fields before the next inject sees null.
   */
  public static void reset(MyFragment target) {
    target.mCartBtn = null;
    target.mChongZhiBtn = null;
    target.mTuiKuanBtn = null;
    target.mFavorNum = null;
    target.mFavorBtn = null;
    target.mWalletNum = null;
    target.mWalletBtn = null;
    target.mAddressBtn = null;
    target.mTextCart = null;
    target.mTextCartNum = null;
    target.mSettingBtn = null;
    target.mAccountOrderBtn = null;
    target.mOnlineOrderBtn = null;
    target.mHuodaoOrderBtn = null;
    target.mTuikuanOrderBtn = null;
    target.mKefuBtn = null;
    target.mInfoLayout = null;
    target.mUserIcon = null;
    target.mNickname = null;
    target.mScore = null;
    target.mphonenum = null;
  }
}
