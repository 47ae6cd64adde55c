/*
 * Binds the two views that ChaoshiFragment reads by id. inject looks each one up in the source,
 * casts it into the target's field, and fails with the quoted field name if the id is missing.
 * reset clears both fields.
 */
package com.zx.dadao.aipaotui.ui.chaoshi;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class ChaoshiFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.chaoshi.ChaoshiFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView'");
    target.mGridView = (GridView) view;
    view = finder.findRequiredView(source, R.id.top_gongce_img, "field 'mTopGongceImg'");
    target.mTopGongceImg = (ImageView) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.chaoshi.ChaoshiFragment target) {
    target.mGridView = null;
    target.mTopGongceImg = null;
  }
}
