package com.zx.dadao.aipaotui.ui.adapter;

/**
 * Declared by TuiKuanEnsureActivity for its list, which it never fills.
 */
public class TuiKuanEnsureListAdapter {
}
