/*
 * Shows the user's held products in a list. initBody inflates the list layout and calls initView,
 * which sets the title, finds the ListView and at once requests the product list for the "uid"
 * preference. The callback stores the parsed reply in the response field and posts a result code.
 * On success, mHandler calls fillData, which turns each product into a map of display values and
 * hands the maps to HuaCProductsAdapter. It shows a no-records toast instead when the product list
 * is missing or empty.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.HuaCProductsAdapter;
import com.alveren.standardwealth.bean.HcYuERequestBean;
import com.alveren.standardwealth.bean.HcYuERequestModel;
import com.alveren.standardwealth.bean.HuaCProductsResponse;
import com.alveren.standardwealth.bean.HuaCProductsResponseBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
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
 * 华创持仓产品
 */
public class HuaChuangProductsAct extends CenterBaseActivity implements
		View.OnClickListener {
	private Context context;
	private Button back;
	private TextView mshowText;
	
	private ListView listview;
	private HuaCProductsAdapter adapter;
	/**
	 * Holds the typed products from the last successful reply. fillData replaces it with the
	 * reply's list.
	 */
	private List<HuaCProductsResponseBean> datas = new ArrayList<HuaCProductsResponseBean>();
	private HuaCProductsResponse response;

	private HashMap<String, Object> map;
	/**
	 * Display rows passed to the adapter, one map per product.
	 */
	private List<HashMap<String, Object>> lists = new ArrayList<HashMap<String, Object>>();

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			case Constants.FAIL:// 服务返回错误信息
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			// fillData runs here on the handler's thread, after the callback has stored response,
			// so it can read that field.
			case Constants.LOAD_DATA:// 数据正确时解析
				fillData();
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
		inflateLaout(this, R.layout.act_listview, "HuaChuangProductsAct");
		initView();
		// The base class's initBody runs only after the view is found and the product request has
		// been started.
		super.initBody();
	}

	private void initView() {

		Utility.setTitle(this, "持仓产品");
		listview = (ListView) findViewById(R.id.listview);

		initData();
	}
	
	private void initData() {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context) {
				@Override
				protected void doPostExecute(String result) {
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						// The reply is kept in a field rather than a local, because fillData reads
						// it later from the handler.
						response = JsonUtil.readValue(result, HuaCProductsResponse.class);
						if (null == response) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
								
							} else {
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}

			};
			// The request JSON is appended as the value of the param query argument. The only
			// field it carries is the user id.
			task.execute("http://api.example/api/getHCProductList?param=" + getProductInfoJsonString());
		}
	}
	
	/**
	 * Unlike the other requests, this body sets no terminal type, only the user id from the "uid"
	 * preference.
	 */
	private String getProductInfoJsonString() {
		HcYuERequestModel requestModel=new HcYuERequestModel();
		HcYuERequestBean requestBean=new HcYuERequestBean();
		requestBean.setUserId(SharedPreferencesOper.getString(context,
				"uid"));
		requestModel.setRequestObject(requestBean);
		return JsonUtil.getJson(requestModel);
	}
	
	private void fillData() {
		// A null product list and an empty list both lead to the no-records toast.
		if (response.getResponseObject().getProducts() != null && response.getResponseObject().getProducts().size() > 0) {
			datas = response.getResponseObject().getProducts();
			for (int i = 0; i < datas.size(); i++) {
				// Each product gets its own map. "id" is always the empty string, and the other
				// keys carry the name, current balance, enabled share, income balance and close
				// day.
				map = new HashMap<String, Object>();

				map.put("id", "");
				map.put("name",datas.get(i).getCodesimpleName());
				map.put("benjin", datas.get(i).getCurrentBalance());
				map.put("chiyou", datas.get(i).getEnableShare());
				map.put("yuqi", datas.get(i).getIncomeBalance());
				map.put("time", datas.get(i).getCloseDay());
				lists.add(map);
			}
			// A new adapter is built on each fill and set on the ListView, replacing any earlier
			// one.
			adapter = new HuaCProductsAdapter(context, lists);
			listview.setAdapter(adapter);
		} else {
			Toast.makeText(context, "暂无记录", Toast.LENGTH_LONG).show();
		}

	}
	
	@Override
	public void onClick(View v) {
		if (v.equals(back)) {
			finish();
		}

	}

}
