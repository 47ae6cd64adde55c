package com.zx.dadao.aipaotui.ui.widget;

/**
 * Holds the callback type of the list screens' automatic loading.
 */
public class AutoLoadListener {

    public interface AutoLoadCallBack {
        void execute(String url);
    }
}
