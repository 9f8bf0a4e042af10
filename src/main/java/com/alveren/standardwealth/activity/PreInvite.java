/*
 * Lets the user invite someone, either by opening the contacts screen or by typing a mobile
 * number. A typed number is trimmed and must be non-empty and pass Utility.isMobileNum before
 * SendMessage.showTipDialog opens with it. Empty and malformed numbers get the same toast.
 */
package com.alveren.standardwealth.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.SendMessage;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;

public class PreInvite extends CenterBaseActivity implements View.OnClickListener {
	private RelativeLayout get_Contacts;
	private Button manual_invite_button;
	private EditText type_number;
	private String selfNumber;
	/**
	 * Holds the last trimmed input and is overwritten on every tap of the manual invite button.
	 */
	String newNumber = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// The layout must be inflated before initView looks up its views.
		inflateLaout(this, R.layout.pre_invite, "PreInvite");
		initView();
		super.initBody();
	}

	private void initView() {
		Utility.setTitle(this, "邀请");
		get_Contacts = (RelativeLayout) findViewById(R.id.get_Contacts);
		manual_invite_button = (Button) findViewById(R.id.manual_invite_button);
		type_number = (EditText) findViewById(R.id.type_number);
		get_Contacts.setOnClickListener(this);
		manual_invite_button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_Contacts:
			ActivityUtils.to(PreInvite.this, NewContactsAty.class);
			break;

		case R.id.manual_invite_button:
			newNumber = type_number.getText().toString().trim();
			// An empty field and a malformed number both end in the same "请输入正确的手机号" toast.
			if (!TextUtils.isEmpty(newNumber)) {
				if (Utility.isMobileNum(newNumber)) {
					SendMessage.showTipDialog(PreInvite.this, newNumber);
				} else {
					ShowMessage.displayToast(PreInvite.this, "请输入正确的手机号");
				}

			} else {
				ShowMessage.displayToast(PreInvite.this, "请输入正确的手机号");
			}

			break;

		default:
			break;
		}
	}
}
