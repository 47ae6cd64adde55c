/*
 * Like the single-password listener, except that confirm delivers two strings: the password and
 * its check entry.
 */
package com.zx.dadao.aipaotui.listener;

public interface PaySetPasswordDialogButtonListener {
	public void onOkClick(String password, String checkPassword);

	public void onCancelClick();
}
