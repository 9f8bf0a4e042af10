/*
 * Wraps an Intent for MainNewActivity in a PendingIntent that the system can fire later on the
 * app's behalf.
 */
package com.alveren.standardwealth.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.alveren.standardwealth.activity.MainNewActivity;

/**
 *  显示通知工具类
 */
public class NotificationManagerUtils {
	private static int NOTIFY = 1;

	public static void showNotification(Context context, String content) {
	}

	/**
	 *  获取意图
	 */
	public static PendingIntent getDefalutIntent(Context context, int flags) {
		// 在PendingIntent里面封装进了一个Intent
		Intent intent = new Intent(context, MainNewActivity.class);
		// Request code 1 is fixed and the intent has no extras, so every call targets the same
		// PendingIntent; the flags decide whether an existing one is reused, updated or replaced.
		return PendingIntent.getActivity(context, 1, intent, flags);
	}

}
