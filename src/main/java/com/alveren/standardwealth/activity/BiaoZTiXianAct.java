/*
 * Shows the available and frozen balances passed in as intent extras, fetching both from the
 * server when the frozen one is missing, and submits a withdrawal amount. initBody reads the
 * extras and calls initView, which either fills the labels directly or calls initData. Both
 * network calls run on HttpRequestAsynTask, store the parsed reply in infoResponse or response,
 * and only then post a Constants code to mHandler. onClick checks the amount against the available
 * balance shown in ky_txt before tixian sends it. A successful reply opens the returned URL in
 * WebViewAty and closes this screen.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.BiaoCaiRequestModel;
import com.alveren.standardwealth.bean.BiaoZhunInfoResponse;
import com.alveren.standardwealth.bean.BiaoZhunInfoResponseModel;
import com.alveren.standardwealth.bean.BiaoZhunRequestBean;
import com.alveren.standardwealth.bean.UrlResponse;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.common.Constants;

/**
 * 标准证券 账户提现
 * */

public class BiaoZTiXianAct extends CenterBaseActivity implements View.OnClickListener {
	private Button back;
	private TextView mshowText;
	private TextView ky_txt,dj_txt;
	private EditText cz_txt;
	private Button btn_chongzhi;
	private Context context;
	private TextView tishi_txt;
	private TextView txt1,txt2,txt3;
	/**
	 * Set by initData's callback before SUCCESS is posted; mHandler reads it only in that case.
	 */
	private BiaoZhunInfoResponse infoResponse;
	/**
	 * Set by tixian's callback before LOAD_DATA is posted, where the URL inside it is read.
	 */
	private UrlResponse response;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
	}
	/**
	 * Available balance as text, from the "keyong" extra or from the server; ky_txt shows it with
	 * a 元 suffix.
	 */
	private String keyong = "";
	/**
	 * Frozen balance as text; when it is empty after the extras are read, initView queries the
	 * server.
	 */
	private String dongjie = "";

	/**
	 * The extras must be read before initView, because initView decides from dongjie whether to
	 * query the server.
	 */
	protected void initBody() {
		context = this;
		inflateLaout(this, R.layout.act_biaozhun_chongzhi,"BiaoZTiXianAct");
		keyong = F.getStringExtraOrEmpty(this, "keyong");
		dongjie= F.getStringExtraOrEmpty(this, "dongjie");

		initView();
	}

	private void initView() {
		Utility.setTitle(this, "账户取现");
		txt1=(TextView)findViewById(R.id.txt1);
		txt2=(TextView)findViewById(R.id.txt2);
		txt3=(TextView)findViewById(R.id.txt3);
		
		
		ky_txt = (TextView) findViewById(R.id.ky_txt);
		dj_txt = (TextView) findViewById(R.id.dj_txt);
		cz_txt = (EditText) findViewById(R.id.cz_txt);
		tishi_txt = (TextView) findViewById(R.id.tishi_txt);
		btn_chongzhi = (Button) findViewById(R.id.btn_chongzhi);
		
		txt1.setText("取现金额");
		txt2.setText("取现金额：");
		txt3.setText("取现方式");

		tishi_txt.setText(Html.fromHtml("*温馨提示:<br/><br/>" + "1.请输入你要取出的金额，我们将在1至3个工作日（国家节假日除外）"
				+ "之内将钱转入您网站上填写的银行账号<br/>" + "2.确保银行账号的姓名和您网站上填写的真实姓名一致<br/>"
				+ "3.单笔提现不能低于<font color=\"#FF1C19\">9</font>元,若余额低于<font color=\"#FF1C19\">9</font>元需一次性完成提现。"));

		ky_txt.setText(keyong + "元");
		// When no frozen balance came in the extras, initData fetches both balances and mHandler
		// later overwrites both labels.
		if (TextUtils.isEmpty(dongjie)) {
			initData();
		} else {
			dj_txt.setText(dongjie+"元");
		}

		btn_chongzhi.setOnClickListener(this);
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.SUCCESS:
				BiaoZhunInfoResponseModel responseModel = infoResponse
						.getResponseObject();
				dongjie=responseModel.getFfzBal();
				keyong=responseModel.getAvlBal();
				dj_txt.setText(dongjie+"元");
				ky_txt.setText(keyong+"元");
				// The balance is read back from ky_txt with 元 stripped. If it is 9 or less (e.g.
				// 6.5), it is prefilled into cz_txt, which matches the whole-balance rule that
				// onClick enforces.
				if(!TextUtils.isEmpty(ky_txt.getText().toString().replace("元", "").trim())){
					if (Double.parseDouble(ky_txt.getText().toString().replace("元", "").trim()) <= 9) {
						cz_txt.setText(ky_txt.getText().toString().replace("元", "").trim());
					}
				}
				break;
			case Constants.LOAD_DATA:
				// finish() after starting WebViewAty removes this form, so going back does not
				// return to it.
				Intent in=new Intent(BiaoZTiXianAct.this,WebViewAty.class);
				in.putExtra("title", "账户取现");
				in.putExtra("url", response.getResponseObject().getUrl());
				startActivity(in);
				finish();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:
				// 数据交互异常
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			}
		};
	};

	/**提现*/
	private void tixian() {
		// Without a network connection nothing is sent and no message is shown.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					// An empty result counts as a network error. Otherwise a null parse is a data
					// error, and any resultCode other than "1" is a server-side failure.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								UrlResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}

			};
			String url = "http://wx.fundsite.example/api/withdrawBzzq";
			// The JSON from getProductInfoJsonString is appended as the param query value.
			task.execute(new String[] { url + "?param="
					+ getProductInfoJsonString() });
		}
	}

	/**
	 * Builds the request from terminal type "3", the stored uid and the raw text of cz_txt as the
	 * amount, then serialises it with JsonUtil.
	 */
	private String getProductInfoJsonString() {
		BiaoCaiRequestModel request = new BiaoCaiRequestModel();
		// 赋值
		request.setTerminalType("3");
		BiaoZhunRequestBean bean = new BiaoZhunRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		bean.setTransAmt(cz_txt.getText().toString());
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			finish();
		} else if (v.equals(btn_chongzhi)) {
			if(TextUtils.isEmpty(cz_txt.getText())){
				Toast.makeText(BiaoZTiXianAct.this, "请输入提现金额", Toast.LENGTH_LONG).show();
				cz_txt.requestFocus();
			}else if(Double.parseDouble(ky_txt.getText().toString().replace("元", "").trim())==Double.parseDouble("0.00")){
				Toast.makeText(BiaoZTiXianAct.this, "提现金额需大于0元", Toast.LENGTH_LONG).show();
				cz_txt.requestFocus();
			}else{
				// Parsing once here rejects non-numeric input such as "abc" with a toast, before
				// the checks below parse it again.
				try {
					Double.parseDouble(cz_txt.getText().toString());
				} catch (NumberFormatException e) {
					Toast.makeText(BiaoZTiXianAct.this, "请输入提现金额", Toast.LENGTH_LONG).show();
					cz_txt.requestFocus();
					return;
				}
				// With a balance above 9, any amount under 9 is refused: a balance of 50 and an
				// input of 5 give the minimum-amount toast.
				if(Double.parseDouble(ky_txt.getText().toString().replace("元", "").trim())>9){
					if(Double.parseDouble(cz_txt.getText().toString())<9){
						Toast.makeText(BiaoZTiXianAct.this, "最低提现金额为9元", Toast.LENGTH_LONG).show();
						return;
					}
				}else if(Double.parseDouble(ky_txt.getText().toString().replace("元", "").trim())<=9){
					if(Double.parseDouble(cz_txt.getText().toString().replace("元", "").trim())!=Double.parseDouble(ky_txt.getText().toString().replace("元", "").trim())){
						Toast.makeText(BiaoZTiXianAct.this, "提现金额是"+ky_txt.getText().toString()+"，需一次性完成提现", Toast.LENGTH_LONG).show();
						cz_txt.setText(ky_txt.getText().toString().replace("元", "").trim());
						return;
					}
				}
				tixian();
			}

		}
	}

	/**
	 * Fetches both balances for the stored uid. Results are handled as in tixian, except that
	 * success posts SUCCESS and fills the labels.
	 */
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {

				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						infoResponse = JsonUtil.readValue(result,
								BiaoZhunInfoResponse.class);
						if (infoResponse == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(infoResponse.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.SUCCESS);
							} else {
								HttpConstants.errorInfo = infoResponse
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}

			};
			String url = "https://wx.fundsite.example/api/queryBzzqAccount";
			task.execute(new String[] { url + "?param="
					+ getQueryJsonString() });
		}
	}

	/**
	 * Same envelope as getProductInfoJsonString, but with no amount.
	 */
	private String getQueryJsonString() {
		BiaoCaiRequestModel request = new BiaoCaiRequestModel();
		// 赋值
		request.setTerminalType("3");
		BiaoZhunRequestBean bean = new BiaoZhunRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

}
