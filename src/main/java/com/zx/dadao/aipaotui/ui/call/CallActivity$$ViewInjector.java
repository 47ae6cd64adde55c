/*
 * Binds the views of CallActivity: the top image, the search field and button, the pager with its
 * circle indicator, and the call button. inject finds each view by id in source, casts it to the
 * field's type and stores it on the activity. It throws if any view is absent, naming the field in
 * the message. reset nulls all six fields.
 */
package com.zx.dadao.aipaotui.ui.call;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;
import com.zx.dadao.aipaotui.R;

public class CallActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CallActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.call_topImage, "field 'mCallTopImage'");
    target.mCallTopImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.call_et_search, "field 'mCallEtSearch'");
    target.mCallEtSearch = (EditText) view;
    view = finder.findRequiredView(source, R.id.call_search_btn, "field 'mCallSearchBtn'");
    target.mCallSearchBtn = (TextView) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (CirclePageIndicator) view;
    view = finder.findRequiredView(source, R.id.call_btn, "field 'mCallBtn'");
    target.mCallBtn = (Button) view;
  }

  /**
   * Clears the same six references that inject set.
   */
  public static void reset(CallActivity target) {
    target.mCallTopImage = null;
    target.mCallEtSearch = null;
    target.mCallSearchBtn = null;
    target.mViewpager = null;
    target.mIndicator = null;
    target.mCallBtn = null;
  }
}
