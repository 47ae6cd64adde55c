/*
 * Callbacks for a dialog's two buttons: confirm delivers the entered password, cancel delivers
 * nothing.
 */
package com.zx.dadao.aipaotui.listener;

public interface PayInputPasswordDialogButtonListener {
	public void onOkClick(String password);

	public void onCancelClick();
}
