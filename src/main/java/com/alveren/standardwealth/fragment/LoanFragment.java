/*
 * Shows a loan application form, validates its six fields and posts them as JSON to a loan
 * endpoint. Each field's focus listener sets a per-field flag when the field loses focus, and
 * setBtnBg turns those flags into the submit button's background and clickability. A tap on the
 * term row opens a wheel dialog, and the month label chosen there fills the term field. On submit,
 * checkPrame validates every field again, and the stored user type decides between sending the
 * request and opening the login screen. The async task's result becomes a message code that
 * mHandler turns into a toast or a screen change.
 */
package com.alveren.standardwealth.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.FinancingManageAty;
import com.alveren.standardwealth.activity.LoginAty;
import com.alveren.standardwealth.bean.LoanRequest;
import com.alveren.standardwealth.bean.LoanResponse;
import com.alveren.standardwealth.bean.LoanResponseParam;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.wheelviews.ArrayWheelAdapter;
import com.alveren.standardwealth.wheelviews.OnWheelChangedListener;
import com.alveren.standardwealth.wheelviews.WheelView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.alveren.standardwealth.common.Constants;

public class LoanFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private EditText et_username, et_usernum, et_money, userproductname;
	private TextView tv_date;
	private Button mCommit;
	private Context mContext;
	private LinearLayout mdate;
	private EditText et_context;
	private boolean scrolling = false;
	private AlertDialog dialog;
	private int i = 0;
	/**
	 * Per-field validity flags, each set by that field's focus listener when focus leaves it;
	 * datab is also set by the term dialog's confirm button.
	 */
	private boolean productnameb, mobileb, moneyb, datab, descb, contacterb;
	/**
	 * Filled from preferences in onClick just before getLoan, and read by getJsonString, so it
	 * must be set before the request body is built.
	 */
	private String userType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext=getActivity();
		return inflater.inflate(R.layout.loa_fragment, null);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext=activity;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView runs here rather than in onCreateView because getView() only returns the
		// inflated layout after onCreateView has returned.
		mContext=getActivity();
		initView();
	}
	

	private void initView() {
		View view=getView();
		et_username = (EditText) view.findViewById(R.id.usernamess);
		et_usernum = (EditText) view.findViewById(R.id.user_mobile);
		et_money = (EditText) view.findViewById(R.id.user_how);
		tv_date = (TextView) view.findViewById(R.id.ed_loan);
		mCommit = (Button) view.findViewById(R.id.btn_commit);
		mdate = (LinearLayout)view. findViewById(R.id.loan_date);
		et_context = (EditText) view.findViewById(R.id.et_context);
		userproductname = (EditText) view.findViewById(R.id.userproductname);
		// 设置监听器
		mCommit.setOnClickListener(this);
		mdate.setOnClickListener(this);
		// 设置焦点监听器
		userproductname
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					// On gaining focus the button is enabled early if the five other flags already
					// hold; on losing focus this field's own flag is recomputed from its text.
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							if (mobileb && moneyb && datab && descb
									&& contacterb) {
								mCommit.setBackgroundResource(R.drawable.loan_btnbgon);
								mCommit.setFocusable(true);
								mCommit.setClickable(true);
							}
						} else {
							// 标志
							String userprodus = userproductname.getText()
									.toString();
							if (!("".equals(userprodus)) && userprodus != null){
								productnameb = true;
								setBtnBg();
							}else{
								productnameb = false;
								setBtnBg();
							}
						}
					}
				});
		et_username
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							if (mobileb && moneyb && datab && descb
									&& productnameb) {
								mCommit.setBackgroundResource(R.drawable.loan_btnbgon);
								mCommit.setFocusable(true);
								mCommit.setClickable(true);
							}
						} else {
							// 标志
							String contacter = et_username.getText()
									.toString();
							if (!("".equals(contacter)) && contacter != null){
								contacterb = true;
								setBtnBg();
							}else{
								contacterb = false;
								setBtnBg();
							}
						}
					}
				});
		et_usernum
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							if (contacterb && moneyb && datab && descb
									&& productnameb) {
								mCommit.setBackgroundResource(R.drawable.loan_btnbgon);
								mCommit.setFocusable(true);
								mCommit.setClickable(true);
							}
						} else {
							// 标志
							String mobile = et_usernum.getText()
									.toString();
							
							// An invalid number also shows an orange error message on the field
							// itself, not just a cleared flag.
							if (isMobile(mobile)) {
								mobileb = true;
								setBtnBg();
							}else{
								Spanned html = Html
										.fromHtml("<font color='#ff6600'>手机格式不正确</font>");
								et_usernum.setError(html);
								mobileb = false;
								setBtnBg();
							}
						}
					}
				});
		tv_date.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (contacterb && moneyb && mobileb && descb
							&& productnameb) {
						mCommit.setBackgroundResource(R.drawable.loan_btnbgon);
						mCommit.setFocusable(true);
						mCommit.setClickable(true);
					}
				} else {
					// 标志
					String date = tv_date.getText().toString();
					if (!("".equals(date)) && date != null){
						datab=true;
						setBtnBg();
					} else{
						datab=false;
						setBtnBg();
					} 
				}
			}
		});
		et_context.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (contacterb && moneyb && mobileb && datab
							&& productnameb) {
						mCommit.setBackgroundResource(R.drawable.loan_btnbgon);
						mCommit.setFocusable(true);
						mCommit.setClickable(true);
					}
				} else {
					String disc = et_context.getText().toString();
					if (!("".equals(disc)) && disc != null){
						descb=true;
						setBtnBg();
					} else{
						descb=false;
						setBtnBg();
					} 
				}
			}
		});
		et_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (contacterb && descb && mobileb && datab
							&& productnameb) {
						mCommit.setBackgroundResource(R.drawable.loan_btnbgon);
						mCommit.setFocusable(true);
						mCommit.setClickable(true);
					}
				} else {
					String editStr = et_money.getText().toString();
					if (!("".equals(editStr)) && editStr != null) {
						
						// A whole amount gets two decimals appended, for example "500" becomes
						// "500.00", while "500.5" is left as typed.
						if ((!editStr.contains(".")) && !("".equals(editStr))) {
							et_money.setText(editStr + ".00");
						}
						moneyb = true;
						setBtnBg();
					} else {
						moneyb = false;
						setBtnBg();
					}
				}
			}
		});

	}
	// 检测按钮是否需要改背景
	private void setBtnBg() {

		// Only these five flags are tested here, so productnameb changes the button only through
		// the early-enable branches in the focus listeners.
		if (contacterb && mobileb && moneyb && datab && descb) {
			mCommit.setBackgroundResource(R.drawable.loan_btnbgon);
			mCommit.setFocusable(true);
			mCommit.setClickable(true);
		} else {
			mCommit.setBackgroundResource(R.drawable.loan_btnbgoff);
			mCommit.setFocusable(false);
			mCommit.setClickable(false);
		}

	}

	// 提交之前对各个字段进行判断
	public boolean checkPrame() {
		// Checks run in form order and stop at the first failure, showing one toast that names the
		// missing or malformed field; all values are trimmed, so whitespace-only input counts as
		// empty.
		boolean flag = false;
		String name = et_username.getText().toString().trim();
		String mobile = et_usernum.getText().toString().trim();
		String date = tv_date.getText().toString().trim();
		String context = et_context.getText().toString().trim();
		String account = et_money.getText().toString().trim();
		String productname = userproductname.getText().toString().trim();

		if(TextUtils.isEmpty(productname)){
			Toast.makeText(getActivity(), "请输入项目名称", Toast.LENGTH_LONG).show();
			return flag;
		}
		if(TextUtils.isEmpty(name)){ 
			Toast.makeText(getActivity(), "请输入您的姓名", Toast.LENGTH_LONG).show();
			return flag;
		}
		if(TextUtils.isEmpty(mobile)){
			Toast.makeText(getActivity(), "请输入您的手机号", Toast.LENGTH_LONG).show();
			return flag;
		}else{
			if(!isMobile(mobile)){ 
				Toast.makeText(getActivity(), "您输入的手机号码不符合格式", Toast.LENGTH_LONG).show();
				return flag;
			}
		}
		if(TextUtils.isEmpty(account)){
			Toast.makeText(getActivity(), "请输入您的贷款金额", Toast.LENGTH_LONG).show();
			return flag;
		}
		if(TextUtils.isEmpty(date)){
			Toast.makeText(getActivity(), "请输入您的贷款期限", Toast.LENGTH_LONG).show();
			return flag;
		}
		if(TextUtils.isEmpty(context)){
			Toast.makeText(getActivity(), "请输入贷款描述", Toast.LENGTH_LONG).show();
			return flag;
		}
		flag = true;
		return flag;
	}
	public boolean isMobile(String str) {
		Pattern p = null;
		Matcher m = null;
		boolean b = false;
		// Accepts exactly 11 digits: a leading 1, then 3, 4, 5 or 8, then nine more digits, with
		// no spaces or country code.
		p = Pattern.compile("^[1][3458][0-9]{9}$"); // 验证手机号
		m = p.matcher(str);
		b = m.matches();
		return b;
	}
	/**
	 * Holds the most recently parsed server reply; it is overwritten on each successful parse.
	 */
	private LoanResponse response;
	//向服务器端发送请求
	private void getLoan(){
			// The request goes out if either check reports a usable connection; otherwise only a
			// toast is shown and nothing is sent.
			if(CheckNetWork.isNetworkAvailable(mContext)||CheckNetWork.isWiFiActive(mContext)){
				HttpRequestAsynTask haspost = new HttpRequestAsynTask(
						mContext) {
					@Override
					protected void doPostExecute(String result) {
						Log.i("TAG", "result:"+result);
						// 如果没有获取任何数据，弹出提示
						if ("".equals(result)) {
							// An empty result string is treated as a network failure rather than a
							// parse failure.
							mHandler.sendEmptyMessage(Constants.NET_ERROR);// 网络异常请检测网络
						} else {
							response =JsonUtil.readValue(result,
									LoanResponse.class);
							// 解析出来的对象为空的情况下
							if (response == null) {
								// 数据解析出错
								mHandler.sendEmptyMessage(Constants.DATA_ERROR);
							}else{
								// Only a result code of "1" counts as success; any other code,
								// including null, takes the failure path.
								if("1".equals(response.getResultCode())){
									mHandler.sendEmptyMessage(Constants.LOAD_DATA);
								}else{
									// The server's message is stored in a shared field because the
									// FAIL message carries no payload, and the handler reads it
									// back from there.
									HttpConstants.errorInfo = response.getErrorMessage();
									mHandler.sendEmptyMessage(Constants.FAIL);
								}
							}
						}
					}
				};
				// The task receives the URL first and the JSON body second.
				haspost.execute(new String[] { "https://loan.example/api/provideLoan",// 连接地址
						getJsonString() });// 参数设置
			}else {
				ShowMessage.displayToast(mContext,
						"无可用网络，请检查网络");
			}
			
		}
	private String getJsonString() {
		String name = et_username.getText().toString().trim();
		String mobile = et_usernum.getText().toString().trim();
		String date = tv_date.getText().toString().trim();
		String context = et_context.getText().toString().trim();
		String account = et_money.getText().toString().trim();
		String productname = userproductname.getText().toString().trim();
		LoanRequest request = new LoanRequest();
		LoanResponseParam pid = new LoanResponseParam();
		// The user id comes from shared preferences under "uid", not from the form.
		pid.setShopUserid(SharedPreferencesOper.getString(mContext, "uid"));
		pid.setRealName(name);
		pid.setUserType(userType);
		pid.setCreditDes(context);
		pid.setMobile(mobile);
		pid.setProjectName(productname);
		// Strips the two-character month suffix from the wheel label, for example "3个月" (length 3)
		// becomes "3" and "12个月" (length 4) becomes "12"; text of any other length is sent
		// unchanged.
		int dateLength = date.length();
		if(dateLength==3){
			date = date.substring(0, 1);
		}else if(dateLength==4){
			date = date.substring(0, 2);
		}
		pid.setCreditTimelimit(date);
		pid.setCreditAmount(account);
		request.setRequestObject(pid);
		return JsonUtil.getJson(request);
	}

	//通知信息的接收
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Maps the message codes sent from doPostExecute to user feedback; only LOAD_DATA also
			// moves to another screen.
			switch (msg.what) {
			case Constants.SUCCESS:
				ShowMessage.displayToast(getActivity(), "申请成功！！");
				break;
			case Constants.LOAD_DATA:
				ShowMessage.displayToast(getActivity(), "申请成功！！");
				// After a successful application the user is taken to the financing management
				// screen.
				ActivityUtils.to(getActivity(), FinancingManageAty.class);
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(getActivity(), "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(getActivity(), "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(getActivity(),
						"提示：" + HttpConstants.errorInfo);// 解析的错误信息
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 设置选择日期
		case R.id.loan_date:
			showDialogDate();
			break;
		case R.id.btn_commit:
			if(checkPrame()){
				 // The user type is read again on every submit, so a login made after the fragment
				 // was created is picked up.
				 userType = SharedPreferencesOper.getString(getActivity(), "userType"); 
				  // User types "1" through "4" may apply; any other value, including a missing
				  // one, sends the user to the login screen instead.
				  if("1".equals(userType)||"2".equals(userType) ||"3".equals(userType)||"4".equals(userType)){ 
						  getLoan(); 
				   }else {
					 ActivityUtils.to(mContext, LoginAty.class); 
				}  
			}
			
			break;
		}
	}

	/**
	 * Copies the text of the tapped list item into the term field.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// 获取到当前的text值
		String str = arg0.getItemAtPosition(arg2).toString();
		tv_date.setText(str);
	}

	/**
	 * Twelve month labels shown in the term wheel; the confirm button puts PLANETS[i] into the
	 * term field.
	 */
	private String PLANETS[] = { "1个月", "2个月", "3个月", "4个月", "5个月", "6个月",
			"7个月", "8个月", "9个月", "10个月", "11个月", "12个月" };

	private void showDialogDate() {
		View outerView = LayoutInflater.from(mContext).inflate(
				R.layout.string_layout, null);
		final WheelView wv = (WheelView) outerView
				.findViewById(R.id.wheel_view_wv);
		wv.setCyclic(false);// 不可循环滚动
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
				mContext, PLANETS);
		wv.setViewAdapter(adapter);
		wv.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Both branches end with i equal to newValue, so i always tracks the wheel's
				// current index.
				if (oldValue == newValue) {
					i = oldValue;
				} else {
					i = newValue;
				}
			}
		});
		dialog = new AlertDialog.Builder(mContext).setTitle("请选择贷款期限")
				.setView(outerView)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Choosing a term sets datab directly because the term field never has to
						// gain and lose focus for its flag to be set.
						datab = true;
						setBtnBg();
						tv_date.setText(PLANETS[i]);
						// Resetting i means a later dialog confirmed without scrolling picks
						// PLANETS[0] instead of the previous choice.
						i = 0;
						dialog.dismiss();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancel also resets i, so an abandoned scroll does not carry into the
						// next dialog.
						i = 0;
						dialog.dismiss();
					}
				}).show();

	}
}
