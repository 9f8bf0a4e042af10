/*
 * Shows an about screen with the installed version name and wires two pairs of views to shared
 * actions: the company row and the web button open a web page in a browser, the phone row and the
 * call button pass a fixed number to Utility.callPhone, and the email button opens a mail
 * composer.
 */
package com.alveren.standardwealth.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.Utility;

public class About extends CenterBaseActivity implements View.OnClickListener {

	private LinearLayout com, tel;
	private Button button_web, button_email, button_call;
	private TextView text_banben;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// The layout is inflated before initView so that its findViewById calls can find the
		// views.
		inflateLaout(this, R.layout.about, "About");
		initView();
		super.initBody();
	}

	private void initView() {
		Utility.setTitle(this, "关于财富云");
		com = (LinearLayout) findViewById(R.id.com);
		tel = (LinearLayout) findViewById(R.id.tel);
		com.setOnClickListener(this);
		tel.setOnClickListener(this);

		// 获取当前的版本号
		String odlVerName = "";
		// If the package name is not found, the name stays empty and the label reads just "V".
		try {
			odlVerName = getPackageManager().getPackageInfo("com.alveren.standardwealth", 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		text_banben = (TextView) findViewById(R.id.text_banben);
		text_banben.setText("版本: " + "V" + odlVerName);
		button_web = (Button) findViewById(R.id.button_web);
		button_email = (Button) findViewById(R.id.button_email);
		button_call = (Button) findViewById(R.id.button_call);
		button_web.setOnClickListener(this);
		button_email.setOnClickListener(this);
		button_call.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The row and the button fall through to the same branch, so either one opens the page;
		// the phone pair below works the same way.
		case R.id.com:
		case R.id.button_web:
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse("http://www.portal.example");
			intent.setData(content_url);
			startActivity(intent);
			break;
		case R.id.tel:
		case R.id.button_call:
			Utility.callPhone(About.this, "4001234567");
			break;
		case R.id.button_email:
			startSendEmailIntent();
			break;
		default:
			break;
		}
	}

	/**
	 * 发送邮件
	 */
	private void startSendEmailIntent() {
		try {

			// ACTION_SENDTO with a mailto URI limits the choice to mail apps; when none is
			// installed, startActivity throws ActivityNotFoundException, which is caught below to
			// show a toast.
			Intent data = new Intent(Intent.ACTION_SENDTO);
			data.setData(Uri.parse("mailto:service@portal.example"));
			data.putExtra(Intent.EXTRA_SUBJECT, " ");
			data.putExtra(Intent.EXTRA_TEXT, " ");
			startActivity(data);
		} catch (Exception e) {
			Toast.makeText(this, "未检测到客户端", Toast.LENGTH_SHORT).show();
		}
	}

}
