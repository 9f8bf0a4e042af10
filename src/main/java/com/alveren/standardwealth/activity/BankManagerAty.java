/*
 * Shows the user's bank card and lets the user delete it. initData requests the card list for the
 * saved uid, and on success the Handler calls loadDataToView. That method shows the first card or,
 * when there is none, only the add button. Tapping cancel asks for confirmation, then initData2
 * sends a delete for the bankCardId stored by loadDataToView and hides the card views on success.
 * The tag field makes onResume reload the list once the activity has been paused, such as on
 * return from AddBankAty.
 */
package com.alveren.standardwealth.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.ActivityUtils;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.model.BankCardManagerRequest;
import com.alveren.standardwealth.model.BankCardManagerRequestBean;
import com.alveren.standardwealth.model.BankCardManagerResponse;
import com.alveren.standardwealth.model.BankCardManagerResponseBanksListBean;

import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class BankManagerAty extends CenterBaseActivity implements
		View.OnClickListener {

	private LayoutInflater inflater;
	private Context context;
	private ImageView addbView, cancel;
	private TextView bankRatetv, bank_useyue, tips;
	private View line1;
	/**
	 * The number of the first card, shown in the delete confirmation; it stays empty until a card
	 * loads.
	 */
	private String bankNo = "";
	/**
	 * Shared by both requests, so the delete reply replaces the list reply.
	 */
	private BankCardManagerResponse response;
	/**
	 * Stays 0 until the first onPause; after that, every onResume reloads the card list.
	 */
	private int tag = 0;
	/**
	 * Set by loadDataToView from the first card and sent by getJsonString2; it is null before any
	 * card loads.
	 */
	private String bankCardId;
	private ImageView banking_iv;
	private LinearLayout shanghull;
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 加载银行卡数据
			case Constants.LOAD_DATA:
				loadDataToView();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(BankManagerAty.this, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(BankManagerAty.this, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(BankManagerAty.this, "提示："
						+ HttpConstants.errorInfo);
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
		inflater = LayoutInflater.from(context);
		inflateLaout(this, R.layout.bank_manager_aty, "BankManagerAty");
		initView();
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Marks that the screen was left, so the next onResume picks up a card added elsewhere.
		tag = 1;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (tag == 1)
			initData();
	}

	private void initView() {
		Utility.setTitle(this, "银行卡管理");
		addbView = (ImageView) findViewById(R.id.addcardtv);
		shanghull=(LinearLayout) findViewById(R.id.shanghull);
		banking_iv=(ImageView) findViewById(R.id.banking_iv);
		tips=(TextView) findViewById(R.id.tips);
		bankRatetv = (TextView) findViewById(R.id.bankRatetv);
		cancel = (ImageView) findViewById(R.id.cancel);
		bank_useyue = (TextView) findViewById(R.id.bank_useyue);
		line1 = (View) findViewById(R.id.line1);

		addbView.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	private String getJsonString() {
		BankCardManagerRequest reqBean = new BankCardManagerRequest();
		BankCardManagerRequestBean param = new BankCardManagerRequestBean();
		// The list request is keyed by the saved uid, while the delete request in getJsonString2
		// carries only bankCardId.
		param.setUserId(SharedPreferencesOper.getString(context, "uid"));
		reqBean.setRequestObject(param);
		reqBean.setTerminalType("3");
		reqBean.setOperateType("1");
		return JsonUtil.getJson(reqBean);
	}

	private String getJsonString2() {
		BankCardManagerRequest reqBean = new BankCardManagerRequest();
		BankCardManagerRequestBean param = new BankCardManagerRequestBean();
	
		param.setBankCardId(bankCardId);
		reqBean.setRequestObject(param);
		reqBean.setTerminalType("3");
		reqBean.setOperateType("2");

		return JsonUtil.getJson(reqBean);
	}

	private void initData() {

		// No request is sent when the network check fails, and no message is shown then.
		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask requestAsynTask = new HttpRequestAsynTask(this) {
				@Override
				protected void doPostExecute(String result) {
					// Empty result gives NET_ERROR, an unparsable reply gives DATA_ERROR, and code
					// "1" is success. Any other code stores the server message for the FAIL toast.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								BankCardManagerResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};

			requestAsynTask
					.execute(new String[] { "http://service.example/api/bankCardManager"
							+ "?param="
							+ getJsonString() });
		}
	}
	
	
	private void initData2() {

		if (CheckNetWork.isNetWork(this)) {
			HttpRequestAsynTask requestAsynTask = new HttpRequestAsynTask(this) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result,
								BankCardManagerResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {
							// On a successful delete the callback changes the views directly
							// instead of going through the Handler, switching to the same no-card
							// state that loadDataToView uses for an empty list. bankNo and
							// bankCardId keep the deleted card's values.
							ShowMessage.displayToast(context, "银行卡删除成功！");
							shanghull.setVisibility(View.GONE);
							addbView.setVisibility(View.VISIBLE);
							tips.setVisibility(View.GONE);
							line1.setVisibility(View.GONE);
						} else {
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};

			requestAsynTask
					.execute(new String[] { "http://service.example/api/bankCardManager"
							+ "?param="
							+ getJsonString2() });
		}
	}

	private void loadDataToView() {

		// Only the first entry of the list is displayed; any further cards are not shown.
		List<BankCardManagerResponseBanksListBean> banklist = response
				.getResponseObject().getBanksList();

		// For a null or empty list only the add button is shown, and the card row, tips and
		// divider are hidden.
		if (banklist == null || banklist.size() == 0) {
			addbView.setVisibility(View.VISIBLE);
			tips.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
			shanghull.setVisibility(View.GONE);

		} else {
			// 把横线变成可见
			addbView.setVisibility(View.GONE);
			tips.setVisibility(View.VISIBLE);
			line1.setVisibility(View.VISIBLE);
			shanghull.setVisibility(View.VISIBLE);
			bankRatetv.setText(banklist.get(0).getBankDesc());
			bank_useyue.setText(Utility.getFixBankNum(banklist.get(0).getBankCard()));
			bankNo = banklist.get(0).getBankCard();
			bankCardId = banklist.get(0).getBankCardId();
			String bankinfo = banklist.get(0).getBankCode();
			// The bank code selects a logo drawable; a code not listed here leaves the image as it
			// was.
			if("BOCOM".equals(bankinfo)){
				banking_iv.setImageResource(R.drawable.jianshebank_logo);
			}else if("CMB".equals(bankinfo)){
				banking_iv.setImageResource(R.drawable.zhaoshangbank_logo);
			}else if("CMBC".equals(bankinfo)){
				banking_iv.setImageResource(R.drawable.minshengbank_logo);
			}else if("ABC".equals(bankinfo)){
				banking_iv.setImageResource(R.drawable.nongyebank_logo);
			}else if("CCB".equals(bankinfo)){
				banking_iv.setImageResource(R.drawable.jianshebank_logo);
			}else if("BOS".equals(bankinfo)){
				banking_iv.setImageResource(R.drawable.shanghaibank_logo);
			}else if("CEB".equals(bankinfo)){
				banking_iv.setImageResource(R.drawable.guangdabank_logo);
			}else if("BOC".equals(bankinfo)){
				banking_iv.setImageResource(R.drawable.zhongguobank_logo);
			}else if("CIB".equals(bankinfo)){
				banking_iv.setImageResource(R.drawable.xingyebank_logo);
			}else if("ICBC".equals(bankinfo)){
				banking_iv.setImageResource(R.drawable.gongshangbank_logo);
			}else if("PSBC".equals(bankinfo)){
				banking_iv.setImageResource(R.drawable.youzhengbank_logo);
			}
		}
	}

	@Override
	public void onClick(View arg0) {

		switch (arg0.getId()) {
		case R.id.addcardtv:

			// The card list reloads on return, because onPause has set tag.
			ActivityUtils.to(context, AddBankAty.class);
			break;
		case R.id.cancel: {
			// The prompt shows the stored card number on a second line.
			Dialog dialog = new AlertDialog.Builder(context)
					.setMessage("确认删除银行卡\n" + bankNo)
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Only the positive button triggers the delete; the negative
									// button does nothing beyond the dialog closing.
									initData2();
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

								}
							}).create();

			dialog.show();

		}
			break;

		default:
			break;
		}
	}
}
