/*
 * Binds the feedback screen's content field and submit button to SuggestionActivity, casting each
 * found view to its field's type. reset nulls both fields again.
 */
package com.zx.dadao.aipaotui.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zx.dadao.aipaotui.R;

public class SuggestionActivity$$ViewInjector {
    /**
     * A missing id fails in findRequiredView, which reports it with the quoted field description.
     */
    public static void inject(ButterKnife.Finder finder, SuggestionActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = (EditText) view;
        view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn'");
        target.mSubmitBtn = (Button) view;
    }

    public static void reset(SuggestionActivity target) {
        target.mEtContent = null;
        target.mSubmitBtn = null;
    }
}
