/*
 * Lets a signed-in user change the password. The save button runs checkText, which returns the
 * first validation message or an empty string. Only when it is empty does modifiedPassword post
 * the uid, the trimmed old password and the new password as JSON. The async callback parses the
 * reply and posts a status code to mHandler, which on success writes the new password into
 * preferences, plain and encoded, then closes the screen.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.ChangPwdRequest;
import com.alveren.standardwealth.bean.ChangePasswordBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.tools.Endcode;
import com.calrato.standardwealth.vo.response.UpdatePersonInfoResponse;
import com.alveren.standardwealth.common.Constants;

/**
 * 修改密码
 * 
 */

public class ModifiedPasswordAty extends CenterBaseActivity implements
		View.OnClickListener {
	/**
	 * Assigned in initBody and used by getJsonString to read the stored uid.
	 */
	private Context context;
	private EditText oldpwd;
	private EditText confirm_new_PW;
	private EditText confirm_again_PW;
	private Button save_PW;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initBody() {
		this.context = this;
		inflateLaout(this, R.layout.modified_password, "ModifiedPasswordAty");

		initView();
		super.initBody();
	}

	private void initView() {
		Utility.setTitle(this, "修改密码");

		oldpwd = (EditText) findViewById(R.id.old_password);
		confirm_new_PW = (EditText) findViewById(R.id.confirm_new_PW);
		confirm_again_PW = (EditText) findViewById(R.id.confirm_again_PW);
		save_PW = (Button) findViewById(R.id.save_PW);

		save_PW.setOnClickListener(this);
	}

	/**
	 * On code 100 the field is read again when the message is handled, so the stored password is
	 * the field's current text.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage
						.displayToast(ModifiedPasswordAty.this, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(ModifiedPasswordAty.this, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(ModifiedPasswordAty.this,
						"提示：" + HttpConstants.errorInfo);
				break;
			case 100: // 修改密码成功
				SharedPreferencesOper.setString(ModifiedPasswordAty.this,
						"password", confirm_new_PW.getText().toString());
				// 自动登录用的密码（LoginAty 按 Endcode 加密存在 passwordS）
				SharedPreferencesOper.setString(ModifiedPasswordAty.this,
						"passwordS", Endcode.encode(confirm_new_PW.getText().toString()));
				ShowMessage.displayToast(ModifiedPasswordAty.this, "密码修改成功!");
				finish();
				break;
			default:
				break;
			}
		}
	};

	private void modifiedPassword() {
		// The request goes out only when CheckNetWork.isNetWork returns true; otherwise this
		// method does nothing further.
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(
					ModifiedPasswordAty.this) {

				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						UpdatePersonInfoResponse updatePersonInfoResponse = JsonUtil
								.readValue(result,
										UpdatePersonInfoResponse.class);
						if (updatePersonInfoResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// errorInfo is overwritten before the result code is checked, so it is
							// replaced on success as well. FAIL then shows the message from this
							// reply.
							HttpConstants.errorInfo = updatePersonInfoResponse
									.getErrorMessage();
							if ("1".equals(updatePersonInfoResponse
									.getResultCode())) {
								mHandler.sendEmptyMessage(100);
							} else {
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute("https://wx.server.example/api/updateMobilePwd", getJsonString());
		}
	}

	// 组装json
	private String getJsonString() {
		ChangPwdRequest changPwdRequest = new ChangPwdRequest();
		changPwdRequest
				.setTerminalType("3");
		ChangePasswordBean updatePersonInfoRequest = new ChangePasswordBean();

		updatePersonInfoRequest.setType("1");
		updatePersonInfoRequest
				.setUid(SharedPreferencesOper.getString(context, "uid"));

		// Only the old password is trimmed; the new one is sent and later stored exactly as typed,
		// spaces included.
		updatePersonInfoRequest.setOldpsw(oldpwd.getText().toString().trim());
		updatePersonInfoRequest.setNewpsw(confirm_new_PW.getText().toString());

		changPwdRequest.setRequestObject(updatePersonInfoRequest);

		return JsonUtil.getJson(changPwdRequest);
	}

	/**
	 * Checks run in order and the first failure wins. For example, an empty old password with
	 * mismatched new entries returns only 旧密码不能为空. The comparison is exact, so "abc" and "abc "
	 * differ. An empty string means every check passed.
	 */
	private String checkText() {
		if (TextUtils.isEmpty(oldpwd.getText().toString())) {
			return "旧密码不能为空";
		} else if (TextUtils.isEmpty(confirm_new_PW.getText().toString())) {
			return "新密码不能为空";
		} else if (TextUtils.isEmpty(confirm_again_PW.getText().toString())) {
			return "请再次输入密码";
		} else if (!confirm_again_PW.getText().toString()
				.equals(confirm_new_PW.getText().toString())) {
			return "两次密码输入不一致，请重新输入";
		} else {
			return "";
		}
	}

	private void savePassword(String password) {

		Toast.makeText(this, "密码已保存", Toast.LENGTH_SHORT).show();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save_PW:
			String errorMessage = checkText();
			// A non-empty message ends the click here, so no request is sent while any check
			// fails.
			if (!"".equals(errorMessage)) {
				ShowMessage.displayToast(ModifiedPasswordAty.this,
						errorMessage);
				return;
			}
			modifiedPassword();
			break;
		default:
			break;
		}
	}
}
