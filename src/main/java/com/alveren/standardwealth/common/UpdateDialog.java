package com.alveren.standardwealth.common;

import android.app.Dialog;
import android.content.Context;

/**
 * 升级确认对话框，内容视图(updateapk_layout)由调用者设置
 */
public class UpdateDialog extends Dialog {

	public UpdateDialog(Context context, int theme) {
		super(context, theme);
	}
}
