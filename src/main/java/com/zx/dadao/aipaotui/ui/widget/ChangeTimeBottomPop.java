/*
 * An empty PopupWindow subclass that adds no behaviour of its own.
 */
package com.zx.dadao.aipaotui.ui.widget;

import android.widget.PopupWindow;

public class ChangeTimeBottomPop extends PopupWindow {
}
