/*
 * Shows one fixed web page in a WebView with JavaScript on, under a title set through
 * Utility.setTitle, and keeps link navigation inside that view.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.Utility;

public class WealthSchoolAty extends CenterBaseActivity {
	private Context context;
	private WebView Wealthschool_web;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = this;
		inflateLaout(this, R.layout.activity_wealth_school_aty,
				"WealthSchoolAty");
		initView();
		super.initBody();
	}

	private void initView() {
		Utility.setTitle(this, "财富商学院");
		Wealthschool_web = (WebView) findViewById(R.id.Wealthschool_web);
		// JavaScript is enabled before the load so the page's scripts can run.
		Wealthschool_web.getSettings().setJavaScriptEnabled(true);
		// 加载需要显示的网页
		Wealthschool_web
				.loadUrl("http://203.0.113.38/fortuneBusinessSchool?action=ok&type=1&subType=1");
		// 设置WebView用户加载它自己的页面，而不是系统默认
		Wealthschool_web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link in this view and returning true keeps every followed link
				// inside the WebView rather than handing it to another app.
				view.loadUrl(url);
				return true;
			}
		});
	}
}
