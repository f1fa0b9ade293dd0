/*
 * Wraps one CommonProgressDialog created at construction, optionally with a message, and shows or
 * hides it without throwing. show and dismiss check isShowing first, so repeated calls do nothing
 * extra, and any exception from the dialog is caught.
 */
package com.brivitra.app.widgets;

import android.content.Context;

import com.brivitra.app.widgets.dialog.CommonProgressDialog;

public class ProgressDialogManager {
	private CommonProgressDialog progressDialog;
	private Context ctx;
	private String message;

	public ProgressDialogManager(Context ctx) {
		this.ctx = ctx;
		initProgress();
	}

	public ProgressDialogManager(Context ctx, String message) {
		this.ctx = ctx;
		this.message = message;
		initProgress();
	}

	/**
	 * 初始化加载进度条
	 */
	private void initProgress() {
		progressDialog = new CommonProgressDialog(ctx);
		// A null message leaves the dialog's text unset; setText before the dialog is created only
		// stores the text for display on show.
		if (message != null) {
			progressDialog.setText(message);
		}
	}

	/**
	 * 设置提示信息
	 * @param message
	 */
	public void setMessage(String message) {
		progressDialog.setText(message);
	}

	/**
	 * 显示加载框
	 */
	public void show() {
		if (!progressDialog.isShowing()) {
			try {
				progressDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 取消加载框
	 */
	public void dismiss() {
		if (progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
			}
		}
	}

	public CommonProgressDialog getProgressDialog() {
		return progressDialog;
	}
}
