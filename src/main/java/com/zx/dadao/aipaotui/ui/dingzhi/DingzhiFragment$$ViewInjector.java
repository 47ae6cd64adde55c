/*
 * Connects DingzhiFragment's four views. inject finds the image, the content text, the phone input
 * and the submit button by id in the source and casts each into its field; findRequiredView fails
 * if one is absent. reset sets all four fields back to null, so the fragment keeps no stale views.
 */
package com.zx.dadao.aipaotui.ui.dingzhi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class DingzhiFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zx.dadao.aipaotui.ui.dingzhi.DingzhiFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dingzhi_img, "field 'mDingzhiImg'");
    target.mDingzhiImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.dingzhi_content, "field 'mDingzhiContent'");
    target.mDingzhiContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.dingzhi_phone, "field 'mDingzhiPhone'");
    target.mDingzhiPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'");
    target.mSubmitBtn = (Button) view;
  }

  public static void reset(com.zx.dadao.aipaotui.ui.dingzhi.DingzhiFragment target) {
    target.mDingzhiImg = null;
    target.mDingzhiContent = null;
    target.mDingzhiPhone = null;
    target.mSubmitBtn = null;
  }
}
