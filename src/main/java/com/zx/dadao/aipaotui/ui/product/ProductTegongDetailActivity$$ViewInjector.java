/*
 * Binds the views of the product detail screen to fields of ProductTegongDetailActivity. inject
 * looks up each layout id through the finder and casts the view to the field's type. reset sets
 * the same 21 fields back to null. The activity's ButterKnife.inject(this) in onCreate runs
 * inject, so it must come after setContentView, once these ids exist in the inflated layout.
 */
package com.zx.dadao.aipaotui.ui.product;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;
import com.zx.dadao.aipaotui.R;

public class ProductTegongDetailActivity$$ViewInjector {
  /**
   * Each lookup uses the finder with source as the root, so the same steps work whether the views
   * hang off an Activity or a View. The quoted string is only the field description used in the
   * error message when a view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.product.ProductTegongDetailActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the layout.
    // Each cast throws ClassCastException if the layout puts an incompatible view class at that
    // id, so layout and field types must change together.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (CirclePageIndicator) view;
    view = finder.findRequiredView(source, R.id.product_title, "field 'mProductTitle'");
    target.mProductTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.favor_img, "field 'mFavorImg'");
    target.mFavorImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.favorBtn, "field 'mFavorBtn'");
    target.mFavorBtn = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text_price, "field 'mTextPrice'");
    target.mTextPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_old_price, "field 'mTextOldPrice'");
    target.mTextOldPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_store, "field 'mTextStore'");
    target.mTextStore = (TextView) view;
    view = finder.findRequiredView(source, R.id.num_minus_btn, "field 'mNumMinusBtn'");
    target.mNumMinusBtn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.text_product_num, "field 'mTextProductNum'");
    target.mTextProductNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.num_add_btn, "field 'mNumAddBtn'");
    target.mNumAddBtn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'mRatingBar'");
    target.mRatingBar = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.intro, "field 'mIntro'");
    target.mIntro = (TextView) view;
    view = finder.findRequiredView(source, R.id.lookDetail, "field 'mLookDetail'");
    target.mLookDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.addCartBtn, "field 'mAddCartBtn'");
    target.mAddCartBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.jieSuanBtn, "field 'mJieSuanBtn'");
    target.mJieSuanBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.standard, "field 'mStandard'");
    target.mStandard = (TextView) view;
    view = finder.findRequiredView(source, R.id.standardBtn, "field 'mStandardBtn'");
    target.mStandardBtn = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.toCartBtn, "field 'mToCartBtn'");
    target.mToCartBtn = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text_old_price_title, "field 'mTextOldPriceTitle'");
    target.mTextOldPriceTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.waterpiao, "field 'mWaterpiao'");
    target.mWaterpiao = (Button) view;
  }

  /**
   * Clears the same 21 fields that inject set, so the activity no longer holds the views; any
   * later use of these fields finds null.
   */
  public static void reset(com.zx.dadao.aipaotui.ui.product.ProductTegongDetailActivity target) {
    target.mViewpager = null;
    target.mIndicator = null;
    target.mProductTitle = null;
    target.mFavorImg = null;
    target.mFavorBtn = null;
    target.mTextPrice = null;
    target.mTextOldPrice = null;
    target.mTextStore = null;
    target.mNumMinusBtn = null;
    target.mTextProductNum = null;
    target.mNumAddBtn = null;
    target.mRatingBar = null;
    target.mIntro = null;
    target.mLookDetail = null;
    target.mAddCartBtn = null;
    target.mJieSuanBtn = null;
    target.mStandard = null;
    target.mStandardBtn = null;
    target.mToCartBtn = null;
    target.mTextOldPriceTitle = null;
    target.mWaterpiao = null;
  }
}
