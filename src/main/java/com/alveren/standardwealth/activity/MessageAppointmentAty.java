/*
 * Shows and edits the push-message switches for one message category, named by the "msgType"
 * intent extra. initBody sets the title, wires the four toggle images and calls initData. That
 * first request carries opt "0" and only queries the settings; opt then becomes "1", so every
 * later request saves. The HTTP callback reports its outcome to mHandler with result codes. The
 * first success fills the toggles from the response and sets isFitst, and later successes show a
 * saved toast. Once loaded, each toggle tap flips its flag and image and resends the four flags as
 * "1"/"0".
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.MessageSettingRequest;
import com.alveren.standardwealth.bean.MessageSettingRequestBean;
import com.alveren.standardwealth.bean.MessageSettingRequestModel;
import com.alveren.standardwealth.bean.MessageSettingResponse;
import com.alveren.standardwealth.bean.MessageSettingResponseBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 消息设置
 */
public class MessageAppointmentAty extends CenterBaseActivity implements View.OnClickListener {
	private Context context;
	private Button mBtn_back;
	private TextView mshowText;
	/**
	 * False until the first successful load. It blocks toggle taps and decides whether
	 * getMessageString attaches the switch values.
	 */
	private boolean isFitst;
	private String errorInfo;
	private String msgType;
	private MessageSettingResponse response;
	/**
	 * "0" marks the initial query; initBody switches it to "1" after the first request string has
	 * been built.
	 */
	private String opt="0";
	private ImageView toggletv1;
	private ImageView toggletv2;
	private ImageView toggletv3;
	private ImageView toggletv4;
	/**
	 * Mirror the four toggle images and are sent as Mrec, Erec, Brec and Wrec respectively.
	 */
	private boolean isR1,isR2,isR3,isR4;
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 100 is the success code sent by initData's callback.
			case 100:
				// 保存成功
				if (!isFitst) {
					fillData();
					isFitst = true;
				}else {
					ShowMessage.displayToast(context, "保存成功");
				}
			
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示："+errorInfo);
				break;
			default:
				break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = this;
		inflateLaout(MessageAppointmentAty.this, R.layout.aty_msg_appointment, "MessageAppointmentAty");
		Utility.setTitle(this, "我的账户");
		// Selects the title and the one settings entry applied in fillData; a missing or unknown
		// value leaves the title "我的账户".
		msgType = getIntent().getStringExtra("msgType");
		if (!TextUtils.isEmpty(msgType)) {
			if ("MSG_PUSH_TRADE_ATTR".equals(msgType)) {
				Utility.setTitle(this, "交易类消息设置");
			}else if ("MSG_PUSH_NEW_ATTR".equals(msgType)) {
				Utility.setTitle(this, "资讯类消息设置");
			}else if ("MSG_PUSH_SERVE_ATTR".equals(msgType)) {
				Utility.setTitle(this, "服务类消息设置");
			}else if ("MSG_PUSH_SYS_ATTR".equals(msgType)) {
				Utility.setTitle(this, "系统类消息设置");
			}
		}
		
		toggletv1 = (ImageView) findViewById(R.id.toggletv1);
		toggletv2 = (ImageView) findViewById(R.id.toggletv2);
		toggletv3 = (ImageView) findViewById(R.id.toggletv3);
		toggletv4 = (ImageView) findViewById(R.id.toggletv4);
		toggletv1.setOnClickListener(this);
		toggletv2.setOnClickListener(this);
		toggletv3.setOnClickListener(this);
		toggletv4.setOnClickListener(this);
		
		// 非交易类消息时第四个开关不可操作
		if(!"MSG_PUSH_TRADE_ATTR".equals(msgType)){
			toggletv4.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return true;
				}
			});
		}
		
		// initData evaluates getMessageString when it calls execute, so this first request still
		// goes out with opt "0".
		initData();
		opt= "1";
	}

	private void fillData() {
		// Only settings entries whose msgType equals the intent extra are applied to the toggles.
		List<MessageSettingResponseBean> setting = response.getResponseObject().getSettings();
		for (int i = 0; i < setting.size(); i++) {
			String msgT = setting.get(i).getMsgType();
			if (msgType.equals(msgT)) {
				fillImage(setting.get(i));
			}else if (msgType.equals(msgT)) {
				fillImage(setting.get(i));
			}else if (msgType.equals(msgT)) {
				fillImage(setting.get(i));
			}else if (msgType.equals(msgT)) {
				fillImage(setting.get(i));
			}
		}
	}

	private void fillImage(MessageSettingResponseBean bean) {
		// Only switches toggles on; flags start false, so an entry with "0" leaves the toggle at
		// its layout default image.
		if ("1".equals(bean.getMrec())) {
			toggletv1.setImageResource(R.drawable.toggle_yes);
			isR1 = true;
		}
		
		if ("1".equals(bean.getErec())) {
			toggletv2.setImageResource(R.drawable.toggle_yes);
			isR2 = true;
		}
		
		if ("1".equals(bean.getBrec())) {
			toggletv3.setImageResource(R.drawable.toggle_yes);
			isR3= true;
		}
		
		if ("1".equals(bean.getWrec())) {
			toggletv4.setImageResource(R.drawable.toggle_yes);
			isR4 = true;
		}
		
	}
	
	private void initData() {
		HttpRequestAsynTask mhttp = new HttpRequestAsynTask(context) {
			@Override
			protected void doPostExecute(String result) {
				Log.i("TAG", "result" + result);
				// An empty result is treated as a network failure.
				if ("".equals(result)) {
					mHandler.sendEmptyMessage(Constants.NET_ERROR);
				} else {
					// resultCode "1" means success and "0" means failure with a message. Any other
					// code, or a response that fails to parse, sends no message, so the screen
					// stays as it was.
					response = JsonUtil.readValue(result, MessageSettingResponse.class);
					if (response != null && "1".equals(response.getResultCode())) {
						mHandler.sendEmptyMessage(100);
					} else if (response != null
							&& "0".equals(response.getResultCode())) {
						errorInfo = response.getErrorMessage();
						mHandler.sendEmptyMessage(Constants.FAIL);
					}

				}

			}
		};
		mhttp.execute("http://app.example/api/messageSetting", getMessageString());
	}

	/**
	 * Serializes the request as JSON. After the first load it adds a single bean holding the
	 * current flags. Every request carries terminal type "3" and the user id and name read from
	 * the shared-preference keys "uid" and "names".
	 */
	private String getMessageString() {
		MessageSettingRequest request = new MessageSettingRequest();
		request.setOpt(opt);
		if (isFitst) {
			ArrayList<MessageSettingRequestBean> arrayList = new ArrayList<MessageSettingRequestBean>();
			MessageSettingRequestModel model = new MessageSettingRequestModel();
			MessageSettingRequestBean bean = new MessageSettingRequestBean();
			bean.setMsgType(msgType);
			if (isR1) {
				bean.setMrec("1");
			}else {
				bean.setMrec("0");
			}
			if (isR2) {
				bean.setErec("1");
			}else {
				bean.setErec("0");
			}
			if (isR3) {
				bean.setBrec("1");
			}else {
				bean.setBrec("0");
			}
			if (isR4) {
				bean.setWrec("1");
			}else {
				bean.setWrec("0");
			}
			
			arrayList.add(bean);
			model.setData(arrayList);
			request.setRequestObject(model);
		} 
		request.setTerminalType("3");
		request.setUserId(SharedPreferencesOper.getString(context, "uid"));
		request.setUserName(SharedPreferencesOper.getString(context, "names"));
		Log.i("TAG", JSON.toJSONString(request));
		return JSON.toJSONString(request);
	}
	@Override
	public void onClick(View v) {
		// Before the first load, only the back button acts; toggle taps are dropped so default
		// states are not saved over the server's values.
		if (!isFitst && v.getId() != R.id.btn_back) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		// Each toggle change is sent at once with the full state, e.g. turning toggletv2 off sends
		// Erec "0" with the other three flags unchanged.
		case R.id.toggletv1:
			if (isR1) {
				toggletv1.setImageResource(R.drawable.toggle_no);
				isR1 = false;
			}else {
				toggletv1.setImageResource(R.drawable.toggle_yes);
				isR1 = true;
			}
			initData();
			break;
		case R.id.toggletv2:
			if (isR2) {
				toggletv2.setImageResource(R.drawable.toggle_no);
				isR2 = false;
			}else {
				toggletv2.setImageResource(R.drawable.toggle_yes);
				isR2 = true;
			}
			initData();
			break;
		case R.id.toggletv3:
			if (isR3) {
				toggletv3.setImageResource(R.drawable.toggle_no);
				isR3 = false;
			}else {
				toggletv3.setImageResource(R.drawable.toggle_yes);
				isR3 = true;
			}
			initData();
			break;
		case R.id.toggletv4:
			if (isR4) {
				toggletv4.setImageResource(R.drawable.toggle_no);
				isR4 = false;
			}else {
				toggletv4.setImageResource(R.drawable.toggle_yes);
				isR4 = true;
			}
			initData();
			break;

			
		default:
			break;
		}
	}
}
