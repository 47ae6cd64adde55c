/*
 * Binds a category row's holder to its background container, icon, title and intro views by id.
 * The container is cast to LinearLayout, the icon to ImageView and both texts to TextView; reset
 * nulls all four fields.
 */
package com.zx.dadao.aipaotui.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class ProductSecondTegongListAdapter$ViewHolder$$ViewInjector {
  /**
   * A missing id, or a view of another type, makes binding fail when the row is first inflated.
   */
  public static void inject(ButterKnife.Finder finder, final ProductSecondTegongListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_itms_ly_bg, "field 'mlist_itms_ly_bg'");
    target.mlist_itms_ly_bg = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.intro, "field 'mIntro'");
    target.mIntro = (TextView) view;
  }

  public static void reset(ProductSecondTegongListAdapter.ViewHolder target) {
    target.mlist_itms_ly_bg = null;
    target.mIcon = null;
    target.mTitle = null;
    target.mIntro = null;
  }
}
