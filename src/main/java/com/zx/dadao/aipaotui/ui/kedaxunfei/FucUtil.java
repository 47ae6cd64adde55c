package com.zx.dadao.aipaotui.ui.kedaxunfei;

/**
 * Checks the local dictation resources.
 */
public class FucUtil {

    /**
     * Returns the text to show when local dictation cannot run; the app ships no local resources.
     */
    public static String checkLocalResource() {
        return "没有本地听写资源";
    }
}
