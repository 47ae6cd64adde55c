/*
 * Binds and unbinds the two views of CallViewPagerFragment. inject looks up the pager and the page
 * indicator in the given source and stores them in the fragment's fields, and reset sets both
 * fields back to null.
 */
package com.zx.dadao.aipaotui.ui.call;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;
import com.zx.dadao.aipaotui.R;

public class CallViewPagerFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.call.CallViewPagerFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (CirclePageIndicator) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.call.CallViewPagerFragment target) {
    target.mViewpager = null;
    target.mIndicator = null;
  }
}
