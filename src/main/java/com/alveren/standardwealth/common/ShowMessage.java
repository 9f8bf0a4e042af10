/*
 * Shows short toasts. The variant with a gravity argument keeps its toast in a static field, so
 * each new one cancels the one before.
 */
package com.alveren.standardwealth.common;

import android.content.Context;
import android.widget.Toast;

public class ShowMessage {
	private static Toast toast;

	/**
	 * 显示toast
	 * 
	 * @param context
	 * @param msg
	 */
	public static void displayToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示toast
	 * 
	 * @param context
	 * @param msg
	 */

	public static void displayToast(Context context, String msg, int postion) {
		// Cancelling first keeps positioned toasts from queuing up behind one another.
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
		toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		toast.setGravity(postion, 0, 0);
		toast.show();
	}

}
