/*
 * Shows a user's recharge or withdrawal records in a list; the "arg" string in the fragment's
 * arguments decides which. initView picks the endpoint and one of two loaders. Each loader sends
 * the same JSON request for the stored user id, parses the async task's result and turns it into a
 * Handler message. The Handler reads the parsed response kept in a field, converts each record
 * into a map row and hands the rows to a YuEAdapter. The text shown for FAIL travels through the
 * static HttpConstants.errorInfo field.
 */
package com.alveren.standardwealth.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.YuEAdapter;
import com.alveren.standardwealth.bean.CommonResponse;
import com.alveren.standardwealth.bean.CommonResponse1;
import com.alveren.standardwealth.bean.CommonResponseBean;
import com.alveren.standardwealth.bean.HcCommonRequestBean;
import com.alveren.standardwealth.bean.HcCommonRequestModel;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class ItemFragment extends Fragment {
	private ListView listview;
	/**
	 * Rows for the adapter, keyed "id", "time", "type", "fasheng", "state" and "zhifu"; nothing
	 * here clears it, so every successful load appends to what is already there.
	 */
	private List<HashMap<String, Object>> lists = new ArrayList<HashMap<String, Object>>();
	private HashMap<String, Object> map;
	private YuEAdapter adapter;
	private String httpUrl = "";
	/**
	 * Set by initData's callback and read later by the LOAD_DATA branch of mHandler; response1
	 * plays the same role for initData1 and the SUCCESS branch.
	 */
	private CommonResponse response;
	private CommonResponse1 response1;
	private List<CommonResponseBean> datas = new ArrayList<CommonResponseBean>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contextView = inflater.inflate(R.layout.fragment_item, container,
				false);
		initView(contextView);
		return contextView;

	}

	private void initView(View contextView) {
		listview = (ListView) contextView.findViewById(R.id.listview);
		getArguments().getString("arg");
		// With no "arg" value neither loader runs and the list stays empty; any value other than
		// the recharge label selects the withdrawal query.
		if (getArguments().getString("arg") != null) {
			if (getArguments().getString("arg").equals("充值记录")) {
				httpUrl = "http://wx.app-server.example/api/queryRechargeRecord?param=";
				initData();
			} else {
				httpUrl = "http://wx.app-server.example/api/withdrapCashRecord?param=";
				initData1();
			}
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	// 充值
	private void initData() {
		// When the device reports no network, nothing is requested and no message is shown.
		if (CheckNetWork.isNetWork(getActivity())) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(getActivity()) {
				@Override
				protected void doPostExecute(String result) {

					// An empty result is treated as a network failure; otherwise the body must
					// parse into CommonResponse and carry result code "1" to count as success.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						// 数据返回
						response = JsonUtil.readValue(result,
								CommonResponse.class);
						if (response == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response.getResultCode())) {
							mHandler.sendEmptyMessage(Constants.LOAD_DATA);
						} else {
							// The error text is stored statically because the Handler message
							// carries only a code, not the text.
							HttpConstants.errorInfo = response.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			// The request JSON is appended directly after the "param=" query name, so the whole
			// request travels in the URL.
			task.execute(new String[] { httpUrl + getProductInfoJsonString() });
		}
	}

	// 提现
	private void initData1() {
		if (CheckNetWork.isNetWork(getActivity())) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(getActivity()) {
				@Override
				protected void doPostExecute(String result) {

					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						// 数据返回
						response1 = JsonUtil.readValue(result,
								CommonResponse1.class);
						if (response1 == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else if ("1".equals(response1.getResultCode())) {
							// Withdrawals report SUCCESS rather than LOAD_DATA, which is how
							// mHandler knows to read response1 instead of response.
							mHandler.sendEmptyMessage(Constants.SUCCESS);
						} else {
							HttpConstants.errorInfo = response1
									.getErrorMessage();
							mHandler.sendEmptyMessage(Constants.FAIL);
						}
					}
				}
			};
			task.execute(new String[] { httpUrl + getProductInfoJsonString() });
		}
	}

	/**
	 * Builds the request body: the user id saved under "uid", always page 1 with page size 10, and
	 * empty start and end dates, so only the first ten records are asked for.
	 */
	private String getProductInfoJsonString() {
		HcCommonRequestModel request = new HcCommonRequestModel();
		HcCommonRequestBean bean = new HcCommonRequestBean();
		bean.setUserId(SharedPreferencesOper.getString(getActivity(),"uid"));
		bean.setCurrentPage("1");
		bean.setPageSize("10");
		bean.setStartDate("");
		bean.setEndDate("");
		request.setRequestObject(bean);
		return JsonUtil.getJson(request);
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(getActivity(), "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(getActivity(), "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(getActivity(), "提示：" + HttpConstants.errorInfo);
				break;
			case Constants.SUCCESS:
				// Records are converted only when the list is non-null and non-empty; an empty
				// result leaves the ListView without a new adapter and shows no message.
				if (response1.getResponseObject().getRecords() != null) {
					if ((response1.getResponseObject().getRecords().size()) > 0) {
						datas = response1.getResponseObject().getRecords();
						for (int i = 0; i < datas.size(); i++) {
							map = new HashMap<String, Object>();
							// Each row gets an empty id; "fasheng" holds the transaction amount,
							// "state" the label from setState1 and "zhifu" the record's detail
							// object.
							map.put("id", "");
							map.put("time", datas.get(i).getRecord()
									.getOrderDate());
							map.put("type", "提现");
							map.put("fasheng", datas.get(i).getRecord()
									.getTransAmt());

							map.put("state", setState1(datas.get(i).getRecord()
									.getStatus()));
							map.put("zhifu", datas.get(i).getDetail());
							lists.add(map);
						}
						// A fresh adapter is created over the shared lists on every load rather
						// than notifying an existing one.
						adapter = new YuEAdapter(getActivity(), lists);
						listview.setAdapter(adapter);
					}
				}
				break;
			case Constants.LOAD_DATA:
				if (response.getResponseObject().getRechargeRecords() != null) {
					if ((response.getResponseObject().getRechargeRecords()
							.size()) > 0) {
						datas = response.getResponseObject()
								.getRechargeRecords();
						for (int i = 0; i < datas.size(); i++) {
							map = new HashMap<String, Object>();
							map.put("id", "");
							map.put("time", datas.get(i).getRecord()
									.getOrderDate());
							map.put("type", "充值");
							map.put("fasheng", datas.get(i).getRecord()
									.getTransAmt());

							map.put("state", setState(datas.get(i).getRecord()
									.getStatus()));
							map.put("zhifu", datas.get(i).getDetail());
							lists.add(map);
						}
						adapter = new YuEAdapter(getActivity(), lists);
						listview.setAdapter(adapter);
					}
				}
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Maps status code "00" to the in-progress label and "01" to the recharge-success label; any
	 * other code gives an empty string, and the code must not be null because equals is called on
	 * it.
	 */
	public String setState(String str) {
		String name = "";
		if (str.equals("00")) {
			name = "处理中";
		} else if (str.equals("01")) {
			name = "充值成功";
		}
		return name;
	}

	/**
	 * Same mapping as setState, but "01" gives the withdrawal-success label; used by the SUCCESS
	 * branch.
	 */
	public String setState1(String str) {
		String name = "";
		if (str.equals("00")) {
			name = "处理中";
		} else if (str.equals("01")) {
			name = "提现成功";
		}
		return name;
	}
}
