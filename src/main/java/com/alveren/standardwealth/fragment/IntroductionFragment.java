/*
 * Shows a store's profile and offers a button that dials the store's mobile number. storeData
 * requests the info for TaskInfo.storeId on a background task, and its callback sends a result
 * code to mHandler, which fills the views or shows a toast on the main thread. The button stays
 * inert until a successful LOAD_DATA has set param.
 */
package com.alveren.standardwealth.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.request.StoreInfoRequest;
import com.calrato.standardwealth.vo.request.domain.StoreInfoRequestParam;
import com.calrato.standardwealth.vo.response.StoreInfoResponse;
import com.calrato.standardwealth.vo.response.domain.StoreInfoResponseParam;
import com.alveren.standardwealth.common.Constants;

public class IntroductionFragment extends Fragment implements View.OnClickListener
{
	private Context context;

	private TextView textTitle;

	private LinearLayout lineSearch;

	private TextView textIntroduc;

	private TextView textShop_owner;

	private TextView textSCA;

	private TextView texTav_Pnum;

	private TextView textHigh_praise;

	private Button butCall;

	private TextView textQuali_Certi;

	private StoreInfoResponse response;

	private StoreInfoResponseParam param;

	private LinearLayout quali_Certi_layout;

	private TextView textContent;

	private LinearLayout textContent_Layout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		return inflater
				.inflate(R.layout.main_introduction_fragment, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		// Runs before storeData, whose request reads the static TaskInfo.storeId.
		SharedPreferencesOper.getTaskInfo(context);
		initView();
		storeData();
	}

	private void initView()
	{
		View view = getView();

		quali_Certi_layout = (LinearLayout) view
				.findViewById(R.id.quali_Certi_layout);
		quali_Certi_layout.setVisibility(View.GONE);
		
		textContent_Layout = (LinearLayout) view.findViewById(R.id.textContent_Layout);

		textTitle = (TextView) view.getRootView().findViewById(R.id.textTitle);

		lineSearch = (LinearLayout) view.getRootView().findViewById(
				R.id.lineSearch);
		textIntroduc = (TextView) view.findViewById(R.id.textIntroduc);

		textShop_owner = (TextView) view.findViewById(R.id.textShop_owner);

		textSCA = (TextView) view.findViewById(R.id.textSCA);

		texTav_Pnum = (TextView) view.findViewById(R.id.texTav_Pnum);

		textHigh_praise = (TextView) view.findViewById(R.id.textHigh_praise);

		butCall = (Button) view.findViewById(R.id.butCall);

		textQuali_Certi = (TextView) view.findViewById(R.id.textQuali_Certi);
		
		textContent = (TextView) view.findViewById(R.id.textContent);
		
		textTitle.setVisibility(View.VISIBLE);
		lineSearch.setVisibility(View.GONE);

		textTitle.setText("店铺简介");

		butCall.setOnClickListener(this);
	}

	private void storeData()
	{
		// Without a network, nothing is requested and no message is shown.
		if (CheckNetWork.isNetWork(context))
		{
			HttpRequestAsynTask task = new HttpRequestAsynTask(context)
			{
				@Override
				protected void doPostExecute(String result)
				{
					Log.i("TAG", "result:" + result);
					// An empty body is treated as a network failure and an unparseable one as
					// DATA_ERROR. A result code other than "1" stores the server message in the
					// shared HttpConstants.errorInfo before FAIL is sent.
					if ("".equals(result))
					{
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					}
					else
					{
						response = JsonUtil.readValue(result,
								StoreInfoResponse.class);
						if (response == null)
						{
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}
						else
						{
							if ("1".equals(response.getResultCode()))
							{
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							}
							else
							{
								HttpConstants.errorInfo = response
										.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			// Uri.encode percent-encodes the JSON so that its braces, quotes and colons pass as
			// one query value.
			task.execute(new String[]{"http://wx.example/api/storeInfo?param="
					+ Uri.encode(getJsonString())});
		}
	}

	private String getJsonString()
	{
		StoreInfoRequest request = new StoreInfoRequest();
		request.setTerminalType("3");
		StoreInfoRequestParam param = new StoreInfoRequestParam();
		param.setStoreId(TaskInfo.storeId);
		request.setRequestObject(param);

		return JsonUtil.getJson(request);
	}

	private Handler mHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case Constants.LOAD_DATA:
			{
				loadDataToView();
				break;
			}
			case Constants.DATA_ERROR:
			{
				ShowMessage.displayToast(context, "数据解析出错!");
				break;
			}
			case Constants.FAIL:
			{
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				break;
			}
			case Constants.NET_ERROR:
			{
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			}
			}
		}
	};

	private void loadDataToView()
	{
		// param is kept in a field because onClick reads its mobile number later; if the reply has
		// no responseObject, the views keep their inflated content and the call button stays
		// inert.
		param = response.getResponseObject();
		if (param != null)
		{
			textIntroduc.setText(param.getStore_name());
			textShop_owner.setText(param.getStore_ower());
			// Each number gets its unit suffix appended directly; for example, a history amount of
			// 120 shows as "120万" and a popular rate of 98 as "98%".
			textSCA.setText(param.getHistory_amount() + "万");
			texTav_Pnum.setText(param.getAppointment_num() + "份");
			textHigh_praise.setText(param.getPopular_rate() + "%");
			
			textQuali_Certi.setText(param.getCertificate());
			// An empty description hides the whole block; any other text is shown and the block
			// made visible, which also restores it after an earlier empty load.
			if (param.getStore_desc().equals(""))
				textContent_Layout.setVisibility(View.GONE);
			else
			{
				textContent.setText(param.getStore_desc());
				textContent_Layout.setVisibility(View.VISIBLE);
			}
			
			butCall.setText("联系理财师(" + param.getMobile_number() + ")");
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.butCall:
		{
			// store info not loaded yet
			if (param == null)
			{
				break;
			}
			// A number that Utility.isMobileNum rejects shows a toast, and no call is started.
			if(!Utility.isMobileNum(param.getMobile_number()))
			{
				ShowMessage.displayToast(context, "电话号码格式有误");
				break;
			}
			Uri uri = Uri.parse("tel:" + param.getMobile_number());
			// ACTION_CALL places the call directly instead of opening the dialer, and it needs the
			// CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL, uri);
			startActivity(intent);
			break;
		}
		default:
		{
			break;
		}
		}
	}

}
