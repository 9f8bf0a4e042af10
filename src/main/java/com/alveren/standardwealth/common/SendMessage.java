package com.alveren.standardwealth.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 短信邀请
 */
public class SendMessage {

	/**
	 * 打开短信编辑界面，收件人和内容已填好
	 */
	public static void sendMessage(Context context, String mobile, String content) {
		context.startActivity(smsIntent(mobile, content));
	}

	private static Intent smsIntent(String mobile, String content) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
		intent.putExtra("sms_body", content);
		return intent;
	}

	/**
	 * 确认后给 mobile 发送邀请注册的短信(链接带本人的 pid)，短信页面返回时页面的onActivityResult收到请求码100
	 */
	public static void showTipDialog(final Activity activity, final String mobile) {
		new AlertDialog.Builder(activity).setTitle("提示")
				.setMessage("确定向" + mobile + "发送邀请短信吗?")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						String url = "http://wx.service.example/accredit?redirectUri=skipRegister?pid="
								+ SharedPreferencesOper.getString(activity, "pid");
						activity.startActivityForResult(smsIntent(mobile,
								"亲，快快加入到我的门店吧！让我们一起人脉变钱脉，资源齐分享！点击下方链接快速注册。" + url), 100);
					}
				}).show();
	}
}
