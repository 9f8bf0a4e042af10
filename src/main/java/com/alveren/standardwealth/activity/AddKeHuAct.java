/*
 * Offers four ways to add a customer. Two rows open other activities, and the other two share a
 * registration link through WeChat or QQ using the Umeng social controller held in ShareUtils.
 * initView builds the link from the stored "pid", so the link exists before any row can be tapped.
 * onActivityResult passes results to the Umeng SSO handler for the request code, so an
 * authorization started while sharing receives its result.
 */
package com.alveren.standardwealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.ShareUtils;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.Utility;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.UMSsoHandler;

public class AddKeHuAct extends CenterBaseActivity implements View.OnClickListener {

	private LinearLayout linear1, linear2, linear3, linear4; // 通讯录 面对面 微信 QQ

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		inflateLaout(AddKeHuAct.this, R.layout.act_addkehu,
				AddKeHuAct.class.getSimpleName());
		initView();
	}

	private void initView() {
		Utility.setTitle(this, "添加客户");
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear4 = (LinearLayout) findViewById(R.id.linear4);

		// The registration link embeds the "pid" read from shared preferences when the view is set
		// up.
		url = "http://wx.portal-demo.example/accredit?redirectUri=skipRegister?pid="
				+ SharedPreferencesOper.getString(this, "pid");
		linear1.setOnClickListener(this);
		linear2.setOnClickListener(this);
		linear3.setOnClickListener(this);
		linear4.setOnClickListener(this);
	}

	/**
	 * Empty until initView assigns it; both share branches pass it as the link.
	 */
	private String url = "";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		UMSsoHandler ssoHandler = ShareUtils.mController.getConfig()
				.getSsoHandler(requestCode);
		// Only request codes that have a registered SSO handler are forwarded.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(linear1)) { // 通讯录
			Intent intent = new Intent(AddKeHuAct.this, NewContactsAty.class);
			startActivity(intent);
		} else if (v.equals(linear2)) { // 面对面
			Intent in = new Intent(AddKeHuAct.this, DialogPersonAddKehuAct.class);
			startActivity(in);
		} else if (v.equals(linear3)) { // 微信
			// addWXPlatform sets up the platform with the message, title and link before postShare
			// sends them. Both listener callbacks are empty, so the share result is not acted on.
			ShareUtils
					.addWXPlatform(
							AddKeHuAct.this,
							"亲，快快加入到我的门店吧！让我们一起人脉变钱脉，资源齐分享！点击下方链接快速注册。",
							"示例平台注册", url);
			ShareUtils.mController.postShare(AddKeHuAct.this,
					SHARE_MEDIA.WEIXIN, new SocializeListeners.SnsPostListener() {

						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(SHARE_MEDIA arg0, int arg1,
								SocializeEntity arg2) {

						}
					});
		} else if (v.equals(linear4)) { // QQ
			// Same flow as the WeChat branch, with the QQ platform and SHARE_MEDIA.QQ.
			ShareUtils
					.addQQPlatform(
							AddKeHuAct.this,
							"亲，快快加入到我的门店吧！让我们一起人脉变钱脉，资源齐分享！点击下方链接快速注册。",
							"示例平台注册", url);
			ShareUtils.mController.postShare(AddKeHuAct.this, SHARE_MEDIA.QQ,
					new SocializeListeners.SnsPostListener() {

						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(SHARE_MEDIA arg0, int arg1,
								SocializeEntity arg2) {

						}
					});

		}
	}

}
