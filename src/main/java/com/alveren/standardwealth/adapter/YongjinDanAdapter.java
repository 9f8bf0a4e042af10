/*
 * Binds a list of CommissionData5Bean rows to recycled row views: it colors each row's month badge
 * from the row's expected time, and shows the row's amounts, a trimmed actual time and a status
 * text. Tapping text8 in any row calls registInBC. That sends one request whose param value is the
 * JSON built from the stored "uid" preference. The task callback turns the reply into a message
 * code for mAccountHandler, which opens WebViewAty with the returned url on success or shows a
 * toast otherwise. The parsed reply waits in bcResponse between callback and handler, and
 * setIsOpenAccount decides whether kaihu shows on rows bound after it.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.bean.RegistInBCResponse;
import com.alveren.standardwealth.bean.WTRegistRequest;
import com.alveren.standardwealth.bean.WTRegistRequestModel;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.model.CommissionData5Bean;

import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class YongjinDanAdapter extends BaseAdapter {

	private List<CommissionData5Bean> lists;
	private LayoutInflater inflater;
	private RegistInBCResponse bcResponse;
	private Context context;
	/**
	 * Starts empty, so kaihu stays hidden until setIsOpenAccount passes exactly "0".
	 */
	private String isOpenAccount = "";

	/**
	 * Keeps the caller's list reference, not a copy, so getCount and getView follow later changes
	 * to that list; the context is reused for the preference read, the network check, toasts and
	 * starting the activity.
	 */
	public YongjinDanAdapter(Context context, List<CommissionData5Bean> lists) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.lists = lists;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The list given to the constructor must be non-null; its size is the row count.
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an id follows the row slot, not the item.
		return position;
	}

	/**
	 * One holder per inflated row, stored with setTag and read back with getTag; its fields must
	 * match ids present in yongjindan_item.
	 */
	static class ViewHolder {
		TextView text1, text2, text3, text4, text5, text6, txt, text7, text8;
		ImageView img2;
		LinearLayout kaihu;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// 优化ListView,减少findViewById调用次数
		if (convertView == null) {
			// Inflating with a null parent means the root's layout_ attributes from the XML are
			// not applied against the list.
			convertView = inflater
					.inflate(R.layout.yongjindan_item, null);
			holder = new ViewHolder();
			holder.text1 = (TextView) convertView.findViewById(R.id.text1);
			holder.txt = (TextView) convertView.findViewById(R.id.txt);
			holder.text2 = (TextView) convertView.findViewById(R.id.text2);
			holder.text3 = (TextView) convertView.findViewById(R.id.text3);
			holder.text4 = (TextView) convertView.findViewById(R.id.text4);
			holder.text5 = (TextView) convertView.findViewById(R.id.text5);
			holder.text6 = (TextView) convertView.findViewById(R.id.text6);
			holder.text7 = (TextView) convertView.findViewById(R.id.text7);
			holder.text8 = (TextView) convertView.findViewById(R.id.text8);
			holder.img2 = (ImageView) convertView.findViewById(R.id.img2);
			holder.kaihu = (LinearLayout) convertView.findViewById(R.id.kaihu);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// 预计发放薪酬的月份截取
		String[] time = null;
		// Splits on "-", so a value shaped like "YYYY-03-DD" gives time[1] = "03"; a null time or
		// one without "-" leaves month empty.
		if (lists.get(position).getExpectTime() != null) {
			time = lists.get(position).getExpectTime().split("-");
		}
		String month = (time != null && time.length > 1) ? time[1] : "";
		// Only the exact strings "01" to "12" pick a background; "3" without a leading zero or an
		// empty month sets nothing, so a recycled view keeps the background from its previous row.
		if (month.equals("01")) {
			holder.txt.setBackgroundResource(R.drawable.list1m);
		} else if (month.equals("02")) {
			holder.txt.setBackgroundResource(R.drawable.list2m);
		} else if (month.equals("03")) {
			holder.txt.setBackgroundResource(R.drawable.list3m);
		} else if (month.equals("04")) {
			holder.txt.setBackgroundResource(R.drawable.list4m);
		} else if (month.equals("05")) {
			holder.txt.setBackgroundResource(R.drawable.list5m);
		} else if (month.equals("06")) {
			holder.txt.setBackgroundResource(R.drawable.list6m);
		} else if (month.equals("07")) {
			holder.txt.setBackgroundResource(R.drawable.list7m);
		} else if (month.equals("08")) {
			holder.txt.setBackgroundResource(R.drawable.list8m);
		} else if (month.equals("09")) {
			holder.txt.setBackgroundResource(R.drawable.list9m);
		} else if (month.equals("10")) {
			holder.txt.setBackgroundResource(R.drawable.list10m);
		} else if (month.equals("11")) {
			holder.txt.setBackgroundResource(R.drawable.list11m);
		} else if (month.equals("12")) {
			holder.txt.setBackgroundResource(R.drawable.list12m);
		}
		
		holder.text1.setText(lists.get(position).getBeforeTaxCommission());
		holder.text2.setText(lists.get(position).getBeforeTaxAllowance());
		holder.text3.setText(lists.get(position).getTotal());
		holder.text4.setText(lists.get(position).getActualCost());
		// Keeps only the first 10 characters of longer values, so "YYYY-MM-DD hh:mm:ss" shows as
		// "YYYY-MM-DD"; null or shorter values pass through unchanged.
		if (lists.get(position).getActualTime() != null && lists.get(position).getActualTime().length() > 10) {
			holder.text5.setText(lists.get(position).getActualTime()
					.substring(0, 10));
		} else {
			holder.text5.setText(lists.get(position).getActualTime());
		}
		holder.text6.setText(lists.get(position).getGrantStatusDesc());
		// A new listener replaces the recycled view's old one on each bind; the click ignores
		// position, so every row triggers the same request.
		holder.text8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				registInBC();
			}
		});
		// 隐藏最后一条item 下方长长的线
		holder.img2.setVisibility(View.VISIBLE);
		// The VISIBLE reset just before is needed because a recycled view may have been the last
		// row earlier and still be hidden.
		if (position == (lists.size() - 1))
			holder.img2.setVisibility(View.INVISIBLE);

		// Reset on every bind for the same recycling reason; INVISIBLE keeps the block's space in
		// the layout while not drawing it.
		holder.kaihu.setVisibility(View.INVISIBLE);
		if ("0".equals(isOpenAccount)) {
			holder.kaihu.setVisibility(View.VISIBLE);
		}

		return convertView;

	}

	/**
	 * When CheckNetWork reports no network, nothing happens at all, not even a toast; otherwise
	 * the task is started and the outcome arrives later in doPostExecute.
	 */
	private void registInBC() {

		if (CheckNetWork.isNetWork(context)) {

			HttpRequestAsynTask httpRequestAsynTask = new HttpRequestAsynTask(
					context) {
				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					// An empty result counts as a network error; null from JsonUtil.readValue
					// counts as a data error; only resultCode "1" counts as success, any other
					// code as ERROR.
					if ("".equals(result)) {
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						// Stored in the field so the SUCCESS branch of the handler can read its
						// url once the message is delivered.
						bcResponse = JsonUtil.readValue(result,
								RegistInBCResponse.class);
						if (bcResponse == null) {
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(bcResponse.getResultCode())) {
								mAccountHandler.sendEmptyMessage(Constants.SUCCESS);
							} else {
								// The text goes through the shared static HttpConstants.errorInfo,
								// which the ERROR branch reads when building the toast, so
								// anything writing it in between changes what is shown.
								HttpConstants.errorInfo = bcResponse
										.getErrorMessage();
								mAccountHandler.sendEmptyMessage(Constants.ERROR);
							}
						}
					}
				}
			};

			httpRequestAsynTask.execute(new String[] { "https://wx.wealth-api.example/api/openBzzqAccount?param="
					+ getBCRegistJsonString() });
		}
	}

	/**
	 * Wraps the "uid" preference value in a WTRegistRequest, sets the fixed terminal type "3" on
	 * the model and serializes the model to JSON for the param value.
	 */
	private String getBCRegistJsonString() {

		WTRegistRequestModel model = new WTRegistRequestModel();
		WTRegistRequest request = new WTRegistRequest();
		request.setUserId(SharedPreferencesOper.getString(context,
				"uid"));
		model.setRequestObject(request);
		model.setTerminalType("3");
		return JsonUtil.getJson(model);
	}

	/**
	 * Created without an explicit Looper, so it runs on the thread that builds the adapter; each
	 * what code maps to one outcome.
	 */
	private Handler mAccountHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case Constants.SUCCESS:
				Intent mIntent = new Intent(context, WebViewAty.class);
				// bcResponse was assigned before SUCCESS was sent, so it holds the reply from the
				// latest callback.
				mIntent.putExtra("url", bcResponse.getResponseObject().getUrl());
				mIntent.putExtra("title", "标准财富开户");
				mIntent.putExtra("isShowPd", false);
				context.startActivity(mIntent);
				break;

			case Constants.ERROR:
				ShowMessage.displayToast(context,
						"提示：" + HttpConstants.errorInfo);
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "提示：解析错误");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：解析错误");
				break;
			}
		}
	};

	/**
	 * Affects only rows bound after the call; rows already on screen keep their kaihu visibility
	 * until rebound, for example after notifyDataSetChanged.
	 */
	public void setIsOpenAccount(String isOpenAccount) {
		this.isOpenAccount = isOpenAccount;
	}
}
