/*
 * Shows the income detail list for the user whose uid is cached in shared preferences. initBody
 * inflates the layout and reads cached product values, then initView finds the ListView and calls
 * initData, which sends one request whose JSON comes from getProductInfoJsonString. The async
 * callback stores the parsed reply in response and posts a status code to mHandler. Its LOAD_DATA
 * case runs fillData, which turns each detail into a row map for JinHuiAdapter, using getTime and
 * getType to format the date and the income type.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.JinHuiAdapter;
import com.alveren.standardwealth.bean.HcIncomeRequestBean;
import com.alveren.standardwealth.bean.HcIncomeRequestModel;
import com.alveren.standardwealth.bean.HcIncomeResponse;
import com.alveren.standardwealth.bean.HcIncomeResponseBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 金汇 -- 收益明细
 */
public class JinHuiShouYiListAct extends CenterBaseActivity implements
		View.OnClickListener {
	private Context context;
	private Button back;
	private TextView mshowText;
	private LinearLayout wutong_attinfo;
	private ListView listview;
	private String loanId;
	private LayoutInflater inflater;
	/**
	 * Written by the request callback before LOAD_DATA is posted, so fillData only reads it after
	 * a reply whose result code is "1".
	 */
	private HcIncomeResponse response;
	private JinHuiAdapter adapter;
	private List<HcIncomeResponseBean> datas = new ArrayList<HcIncomeResponseBean>();
	private HashMap<String, Object> map;
	private String product_code;
	private String textP_seflcollectscale;
	private int count = 0;
	/**
	 * Row maps handed to JinHuiAdapter; fillData appends to this list and does not clear it first.
	 */
	private List<HashMap<String, Object>> lists = new ArrayList<HashMap<String, Object>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = this;
		// The layout must be inflated before initView calls findViewById, or the ListView lookup
		// has nothing to find.
		inflateLaout(this, R.layout.act_jinhui_shouyi, "JinHuiShouYiListAct");
		product_code = SharedPreferencesOper.getString(context,
				"product_code");
		textP_seflcollectscale = SharedPreferencesOper.getString(context,
				"textP_seflcollectscale");
		inflater = LayoutInflater.from(context);
		initView();
	}

	private void initView() {
		Utility.setTitle(this, "收益明细");
		listview = (ListView) findViewById(R.id.listview);
		initData();
	}

	private void initData() {
		// With no network, no request is sent and no message is posted, so the list stays empty
		// and no toast appears.
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				protected void doPostExecute(String result) {
					// An empty result is treated as a network failure. Otherwise a null parse
					// posts DATA_ERROR, result code "1" posts LOAD_DATA, and any other code stores
					// the server message in the shared HttpConstants.errorInfo for the FAIL toast.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil
								.readValue(result, HcIncomeResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							HttpConstants.errorInfo = response
									.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				};
			};
			// The request JSON is appended as the value of the param query parameter.
			task.execute(new String[] { "http://wx.wealthapp.example/api/queryIncomeDetail?param="
					+ getProductInfoJsonString() });
		}
	}

	private String getProductInfoJsonString() {
		HcIncomeRequestModel request = new HcIncomeRequestModel();
		HcIncomeRequestBean bean = new HcIncomeRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
		// Asks only for the first page of 50 items, so at most 50 records are listed. The start
		// date comes from F.shangXianTime and the end date is left empty.
		bean.setCurrentPage("1");
		bean.setPageSize("50");
		bean.setStartDate(F.shangXianTime);
		bean.setEndDate("");
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	private void fillData() {
		// Null or empty details show a toast and return, so no adapter is ever set.
		if (response.getResponseObject().getDetails() == null
				|| response.getResponseObject().getDetails().size() <= 0) {
			Toast.makeText(context, "暂无记录", Toast.LENGTH_LONG).show();
			return;
		} else {
			datas = response.getResponseObject().getDetails();
			for (int i = 0; i < datas.size(); i++) {
				map = new HashMap<String, Object>();
				// Each row gets the keys id (always empty), time, money and shouyi, and the
				// adapter receives these keys. The amount is suffixed with the currency sign, so a
				// balance of 12.5 becomes "12.5元".
				map.put("id", "");
				map.put("time", getTime(datas.get(i).getInitDate()));
				map.put("money", datas.get(i).getIncomeBalance() + "元");
				map.put("shouyi", getType(datas.get(i).getIncomeType()));
				lists.add(map);
			}
			adapter = new JinHuiAdapter(context, lists);
			listview.setAdapter(adapter);
		}
	}

	// yyyyMMdd -> yyyy-MM-dd
	private Object getTime(String initDate) {
		// Any input that is not exactly eight characters long, null included, returns an empty
		// string; "12345678" becomes "1234-56-78".
		String time = "";
		if (null != initDate && initDate.length() == 8) {
			String year = initDate.substring(0, 4);
			String month = initDate.substring(4, 6);
			String day = initDate.substring(6, 8);
			time = year + "-" + month + "-" + day;
		}
		return time;
	}

	private String getType(String iT) {
		// Codes are matched exactly and case-sensitively, and an unknown code yields an empty
		// label. Two of the labels contain spaces exactly as written.
		String str = "";
		if (iT.equals("A0")) {
			str = "基金分红";
		} else if (iT.equals("B0")) {
			str = " 酒产品收益";
		} else if (iT.equals("C0")) {
			str = "项目投资收益";
		} else if (iT.equals("D0")) {
			str = "股权投资收益";
		} else if (iT.equals("D1")) {
			str = "股权经营收益";
		} else if (iT.equals("E0")) {
			str = "提前赎回费用";
		} else if (iT.equals("E1")) {
			str = "转让卖 出";
		}
		return str;
	}

	/**
	 * The handler is created with the activity, so it runs on the main thread's looper; messages
	 * posted from the request callback therefore reach fillData on the UI thread, where it may
	 * touch views.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				fillData();
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示："
						+ HttpConstants.errorInfo);
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			this.finish();
		}
	}
}
