/*
 * Declares logging calls for each level, each with an optional throwable variant, all returning an
 * int.
 */
package com.zx.dadao.aipaotui.ui.photoview.log;

public interface Logger {
	int d(String tag, String msg);

	int d(String tag, String msg, Throwable tr);

	int e(String tag, String msg);

	int e(String tag, String msg, Throwable tr);

	int i(String tag, String msg);

	int i(String tag, String msg, Throwable tr);

	int v(String tag, String msg);

	int v(String tag, String msg, Throwable tr);

	int w(String tag, String msg);

	int w(String tag, String msg, Throwable tr);
}
