/*
 * Copies the views of a WaterFragment layout into the fragment's widget fields, and clears those
 * fields again. inject finds each id through the ButterKnife Finder against the given source,
 * casts the view to the field's declared type and stores it. reset sets the same fields back to
 * null. WaterFragment reaches inject through ButterKnife.inject(this, view) in onViewCreated,
 * after its layout has been inflated, so every id below must exist in that layout.
 */
package com.zx.dadao.aipaotui.ui.water;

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

public class WaterFragment$$ViewInjector {
  /**
   * findRequiredView fails instead of returning null when an id is missing, and the quoted field
   * description names the field in that failure. Each cast fails with ClassCastException if the
   * layout holds a different widget type under that id, for example a TextView at R.id.addCartBtn.
   */
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.water.WaterFragment target, Object source) {
    // One local is reused for every lookup and only carries the found view into the cast that
    // follows.
    View view;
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
    // The ticket button is bound like the rest, so it must be present in the layout even though
    // the fragment often hides it.
    view = finder.findRequiredView(source, R.id.waterpiao, "field 'mWaterpiao'");
    target.mWaterpiao = (Button) view;
  }

  /**
   * Clears exactly the 21 fields that inject fills, in the same order, and changes nothing else on
   * the target; afterwards the fragment holds no reference to those views.
   */
  public static void reset(com.zx.dadao.aipaotui.ui.water.WaterFragment target) {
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
