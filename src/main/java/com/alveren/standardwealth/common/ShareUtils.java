package com.alveren.standardwealth.common;

import android.app.Activity;

import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 友盟分享：页面先设置要分享的标题、内容、链接，点分享时再由 mController 打开分享面板
 */
public class ShareUtils {

	public static UMSocialService mController = UMServiceFactory.getUMSocialService(
			"com.umeng.share", RequestType.SOCIAL);

	/**
	 * 产品分享
	 */
	public static void addShare(Activity activity, String title, String content, String url) {
		setShare(title, content, url);
	}

	/**
	 * 开店/邀请好友分享
	 */
	public static void addKaisuShare(Activity activity, String content, String title, String url) {
		setShare(title, content, url);
	}

	/**
	 * 微信邀请
	 */
	public static void addWXPlatform(Activity activity, String content, String title, String url) {
		setShare(title, content, url);
	}

	/**
	 * QQ邀请
	 */
	public static void addQQPlatform(Activity activity, String content, String title, String url) {
		setShare(title, content, url);
	}

	// 标题、内容、链接各占一行
	private static void setShare(String title, String content, String url) {
		mController.setShareContent(title + "\n" + content + "\n" + url);
	}
}
