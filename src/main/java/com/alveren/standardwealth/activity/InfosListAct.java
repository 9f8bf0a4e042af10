/*
 * Shows the user's paged message list, filtered by the tab picked in a radio group, and lets a
 * logged-in user delete checked messages or mark checked unread ones as read. initData posts a
 * JSON page request built from currentPage, pageNum and msgType. The async task's callback only
 * sends a code to mHandler, which clears or appends to the datas list behind the adapter.
 * isRefresh blocks new pull-to-refresh or load-more requests while one is in flight, and
 * isHeadRefesh decides whether a result replaces the list or extends it. Deleting or marking read
 * goes through shanChu, then reloads page 1 and lowers the stored unread count.
 */
package com.alveren.standardwealth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.FinancingManageAdapter1;
import com.alveren.standardwealth.bean.MsgListsBean;
import com.alveren.standardwealth.bean.MsgListsData;
import com.alveren.standardwealth.bean.MsgListsRequestModel;
import com.alveren.standardwealth.bean.MsgListsResponse;
import com.alveren.standardwealth.bean.updateMsgBean;
import com.alveren.standardwealth.bean.updateMsgRequestModel;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.XListView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 消息
 *
 */
public class InfosListAct extends CenterBaseActivity implements XListView.IXListViewListener, View.OnClickListener {

	private Context context;
	private Button btn1;
	private Button btn2;
	private XListView listView;
	private FinancingManageAdapter1 adapter;
	private RadioGroup group;
	private List<MsgListsData> data = new ArrayList<MsgListsData>();
	private List<MsgListsData> data2 = new ArrayList<MsgListsData>();
	/**
	 * Passed to the adapter in initView; the handler clears and appends to this same list before
	 * calling notifyDataSetChanged.
	 */
	private List<HashMap<String, Object>> datas = new ArrayList<HashMap<String, Object>>();
	private List<HashMap<String, Object>> datas1 = new ArrayList<HashMap<String, Object>>();
	private LinearLayout linear_bottom;
	private ImageView right;
	private MsgListsResponse response;
	private ResponseCommonHead response1;
	/**
	 * Set when the screen opens with no stored uid; onResume uses it to show the action bar and
	 * reload once the user has logged in, and it is never reset.
	 */
	private Boolean chang = false;
	/**
	 * Reloads page 1 from scratch whenever a "RongZiInfoAct.close" broadcast arrives; registered
	 * in initBody and unregistered in onDestroy.
	 */
	private BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("RongZiInfoAct.close")) {
				isHeadRefesh = true;
				currentPage = 1;
				data.clear();
				initData();
			}
		}
	};
	/**
	 * Becomes 1 at the first onPause, so the login checks in onResume run only on returns to this
	 * screen, not on its first display.
	 */
	private int mark = 0;
	/**
	 * Message type sent in every list request; empty for the rbt1 tab.
	 */
	private String msgType = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		context = InfosListAct.this;
		inflateLaout(this, R.layout.activity_infos_list, "InfosListAct");
		// initView must run before initData, because the request and its handler use listView,
		// adapter and msgType set there.
		initView();
		registerReceiver(reloadReceiver, new IntentFilter("RongZiInfoAct.close"));
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(reloadReceiver);
	}

	private void initView() {
		Utility.setTitle(this, "信息列表");
		LinearLayout layout = (LinearLayout) mActivity.findViewById(R.id.include_titlebar);
		right = (ImageView) layout.findViewById(R.id.shezhitv);
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(this);
		listView = (XListView) findViewById(R.id.list_financing_manage);
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setIsHideHead(true);
		listView.changeHeaderViewByState();
		adapter = new FinancingManageAdapter1(context, datas);
		listView.setAdapter(adapter);
		btn1 = (Button) findViewById(R.id.btn1);
		btn2 = (Button) findViewById(R.id.btn2);
		group = (RadioGroup) findViewById(R.id.group);
		linear_bottom = (LinearLayout) findViewById(R.id.linear_bottom);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		// With no uid stored, only the system tab (rbt5) loads without a login, so it is
		// preselected and the delete/read bar hidden; this check happens before the change
		// listener is attached, so the first load comes from initBody's initData.
		if (SharedPreferencesOper.getString(context, "uid").equals("")) {
			chang = true;
			msgType = "MSG_PUSH_SYS_ATTR";
			group.check(R.id.rbt5);
			linear_bottom.setVisibility(View.GONE);
		} else {
			group.check(R.id.rbt1);
			msgType = "";
		}
		// Every tab change restarts at page 1; tabs rbt1 to rbt4 need a login, and without a uid
		// they open LoginAty and return before loading, leaving msgType set to the new tab so
		// onResume can load it after login.
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				isHeadRefesh = true;
				currentPage = 1;
				if (arg1 == R.id.rbt1) {
					msgType = "";
					if (SharedPreferencesOper.getString(context, "uid").equals("")) {
						Intent intent = new Intent();
						intent.setClass(context, LoginAty.class);
						intent.putExtra("from", "InfosListAct");
						intent.putExtra("isLoginFinish", true);
						context.startActivity(intent);
						return;
					}
				} else if (arg1 == R.id.rbt2) {
					msgType = "MSG_PUSH_TRADE_ATTR";
					if (SharedPreferencesOper.getString(context, "uid").equals("")) {
						Intent intent = new Intent();
						intent.setClass(context, LoginAty.class);
						intent.putExtra("from", "InfosListAct");
						intent.putExtra("isLoginFinish", true);
						context.startActivity(intent);
						return;
					}
				} else if (arg1 == R.id.rbt3) {
					msgType = "MSG_PUSH_NEW_ATTR";
					if (SharedPreferencesOper.getString(context, "uid").equals("")) {
						Intent intent = new Intent();
						intent.setClass(context, LoginAty.class);
						intent.putExtra("from", "InfosListAct");
						intent.putExtra("isLoginFinish", true);
						context.startActivity(intent);
						return;
					}
				} else if (arg1 == R.id.rbt4) {
					msgType = "MSG_PUSH_SERVE_ATTR";
					if (SharedPreferencesOper.getString(context, "uid").equals("")) {
						Intent intent = new Intent();
						intent.setClass(context, LoginAty.class);
						intent.putExtra("from", "InfosListAct");
						intent.putExtra("isLoginFinish", true);
						context.startActivity(intent);
						return;
					}
				} else if (arg1 == R.id.rbt5) {
					msgType = "MSG_PUSH_SYS_ATTR";
				}
				initData();
			}
		});
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		mark = 1;
	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// On a return to this screen, a still-logged-out user falls back to the system tab, whose
		// load goes through the group listener when the selection changes; a user who started
		// logged out and has now logged in gets the bottom bar and a page-1 reload with the
		// current msgType.
		if (mark == 1) {
			if (SharedPreferencesOper.getString(context, "uid").equals("")) {
				msgType = "MSG_PUSH_SYS_ATTR";
				RadioButton rbtN = (RadioButton) findViewById(R.id.rbt5);
				rbtN.setChecked(true);
			}else {
				if (chang) {
					linear_bottom.setVisibility(View.VISIBLE);
					isHeadRefesh = true;
					currentPage = 1;
					initData();
				}
			}
		}
	}

	private void initData() {
		// Marks a request in flight; the handler's result cases or the offline branch clear it.
		isRefresh = true;
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						// A failed load-more gives back the page it claimed: currentPage 3 drops
						// to 2, so the next pull asks for page 3 again.
						if (!isHeadRefesh) {
							currentPage = currentPage - 1;
						}
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result, MsgListsResponse.class);
						if (response == null) {
							if (!isHeadRefesh) {
								currentPage = currentPage - 1;
							}
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							// Only resultCode "1" counts as success; other codes pass errorMessage
							// through the shared HttpConstants.errorInfo to the handler's toast.
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								if (!isHeadRefesh) {
									currentPage = currentPage - 1;
								}
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[] { "https://api.msgcenter.example/api/queryMessageList", getJsonString() });
		} else {
			// Offline: undo the page advance and stop the list's loading indicator, with no toast.
			if (!isHeadRefesh) {
				currentPage = currentPage - 1;
			}
			listView.onLoadFinish();
			isRefresh = false;
		}
	}

	/**
	 * Builds the page request with terminalType "3", pageNo from currentPage, pageSize from
	 * pageNum (5), and the current msgType and uid; dates and title are sent empty.
	 */
	private String getJsonString() {
		MsgListsRequestModel request = new MsgListsRequestModel();
		request.setTerminalType("3");
		request.setPageNo(currentPage + "");
		request.setPageSize(pageNum + "");
		MsgListsBean financing = new MsgListsBean();
		financing.setEndDate("");
		financing.setStartDate("");
		financing.setTitle("");
		financing.setMsgType(msgType);
		financing.setUserId(SharedPreferencesOper.getString(context, "uid"));
		String userType = SharedPreferencesOper.getString(this, "userType");
		// Stored userType "1" or "2" is sent as "0", "3" or "4" as "1"; any other value leaves the
		// request's userType unset.
		if ("1".equals(userType) || "2".equals(userType)) {
			financing.setUserType("0");
		} else if ("3".equals(userType) || "4".equals(userType)) {
			financing.setUserType("1");
		}
		request.setRequestObject(financing);
		System.out.println(JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	/**
	 * Posts an update for the ids gathered in onClick, where opt "0" deletes and "1" marks read;
	 * results reach mHandler as SUCCESS, NET_ERROR, DATA_ERROR or 501, never FAIL. Offline it only
	 * clears isRefresh.
	 */
	private void shanChu(final String opt) {
		isRefresh = true;
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void doPostExecute(String result) {
					Log.i("TAG", "result:" + result);
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response1 = JsonUtil.readValue(result, ResponseCommonHead.class);
						if (response1 == null) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response1.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.SUCCESS);
							} else {
								HttpConstants.errorInfo = response1.getErrorMessage();
								mHandler.sendEmptyMessage(501);
							}
						}
					}
				}
			};
			task.execute(new String[] { "https://api.msgcenter.example/api/updateMessage", getJsonString(opt) });
		} else {
			isRefresh = false;
		}
	}

	/**
	 * The update body carries the comma-terminated ids string plus mobile, names and uid from
	 * preferences, with opt set on the outer request.
	 */
	private String getJsonString(String opt) {
		updateMsgRequestModel request = new updateMsgRequestModel();
		request.setOpt(opt);
		updateMsgBean financing = new updateMsgBean();
		financing.setMsgIds(ids);
		financing.setMobile(SharedPreferencesOper.getString(context, "mobile"));
		financing.setUserName(SharedPreferencesOper.getString(context, "names"));
		financing.setUserId(SharedPreferencesOper.getString(context, "uid"));
		request.setRequestObject(financing);
		System.out.println(JsonUtil.getJson(request));
		return JsonUtil.getJson(request);
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs on the main thread for each result code sent by the two tasks; all list and
			// view changes happen here.
			switch (msg.what) {
			case Constants.SUCCESS:
				// opt is the field set in onClick, so the toast matches the last action sent.
				if(opt.equals("0")){
					Toast.makeText(mActivity, "删除成功", Toast.LENGTH_LONG).show();
				}else if(opt.equals("1")){
					Toast.makeText(mActivity, "标记已读成功", Toast.LENGTH_LONG).show();
				}
				isHeadRefesh = true;
				currentPage =1;
				initData();
				// 只减去勾选的未读消息（列表在新数据到达前仍是旧的）；未存的或 "99+" 的计数同 MessageDetailAty
				int unread = 0;
				for (HashMap<String, Object> m : datas) {
					if ((Boolean) m.get("check") && "0".equals(m.get("isRead"))) {
						unread++;
					}
				}
				Intent intent = new Intent("MESSAGE_CHANGENUM");
				// The stored count may read like "99+", so the plus is stripped and an empty value
				// taken as 0. Example: stored "5" with 2 checked unread rows gives 3, which is
				// saved and sent as "num"; a stored 0 is left as is and the broadcast goes out
				// without "num".
				String numStr = SharedPreferencesOper.getString(context, "noReadCount").replace("+", "").trim();
				if (TextUtils.isEmpty(numStr)) {
					numStr = "0";
				}
				if(Integer.parseInt(numStr)>0){
				intent.putExtra("num", Math.max(Integer.parseInt(numStr)-unread, 0));
				SharedPreferencesOper.setString(context, "noReadCount", Math.max(Integer.parseInt(numStr)-unread, 0)+"");
				}
				context.sendBroadcast(intent);
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(context, "网络异常请检测网络!");
				listView.onLoadFinish();
				isRefresh = false;
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(context, "数据解析出错!");
				listView.onLoadFinish();
				isRefresh = false;
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				// A failed head refresh empties the list and disables load-more; a failed
				// load-more keeps the pages already shown.
				if (isHeadRefesh) {
					datas.clear();
					adapter.notifyDataSetChanged();
					listView.setPullLoadEnable(false);
				}
				listView.onLoadFinish();
				isRefresh = false;
				break;
			case 501:
				// updateMessage 失败：列表不变
				ShowMessage.displayToast(context, "提示：" + HttpConstants.errorInfo);
				isRefresh = false;
				break;
			case Constants.LOAD_DATA:
				data2.clear();
				// A head refresh replaces the list, while load-more appends the new page to it.
				if (isHeadRefesh) {
					datas.clear();
				}
				// Load-more is only switched on here when more than one page exists; it is
				// switched off in onLoadMore past the last page or after a failed refresh.
				totPage = Integer.parseInt(response.getResponseObject().getTotalPages());
				if(totPage>1){
					listView.setPullLoadEnable(true);
				}
				data2 = response.getResponseObject().getData();
				datas.addAll(ChangeDataStyle(data2));
				adapter.notifyDataSetChanged();
				listView.onLoadFinish();
				isRefresh = false;
				// The bottom delete/read bar shows only when rows are present and a user is logged
				// in.
				if (datas.size() > 0 && !SharedPreferencesOper.getString(context, "uid").equals("")) {
					linear_bottom.setVisibility(View.VISIBLE);
				} else {
					linear_bottom.setVisibility(View.GONE);
				}
				break;
			}
		}
	};
	private boolean isRefresh = false;
	private int currentPage = 1;
	private int pageNum = 5;
	private boolean isHeadRefesh;
	private int totPage = 0;
	private String ids = "";
	private String opt = "";

	@Override
	public void onRefresh() {
		// Ignored while a request is in flight, so overlapping pulls can't load twice.
		if (!isRefresh) {
			isHeadRefesh = true;
			currentPage = 1;
			initData();
		}
	}

	@Override
	public void onLoadMore() {
		if (!isRefresh) {
			isHeadRefesh = false;
			// The page is advanced before the request and rolled back by initData's failure paths.
			// Example: with totPage 3, currentPage 3 becomes 4, exceeds 3, so loading stops and
			// pull-load is disabled without a request.
			currentPage = currentPage + 1;
			if (currentPage <= totPage) {
				initData();
			} else {
				listView.onLoadFinish();
				listView.setPullLoadEnable(false);
				ShowMessage.displayToast(context, "当前是最后一页了！");
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Collects the ids of every checked row as "id1,id2," and sends a delete with opt "0".
		if (v.equals(btn1)) {
			ids = "";
			for (int i = 0; i < adapter.getCount(); i++) {
				HashMap<String, Object> map = (HashMap<String, Object>) adapter.getItem(i);
				if ((Boolean) map.get("check")) {
					ids = ids + (String) map.get("id");
					ids = ids + ",";
				}
			}
			opt = "0";
			shanChu(opt);
		} else if (v.equals(btn2)) {
			// Mark-read takes only checked rows whose isRead is "0", and sends nothing if none
			// qualify.
			ids = "";
			for (int i = 0; i < adapter.getCount(); i++) {
				HashMap<String, Object> map = (HashMap<String, Object>) adapter.getItem(i);
				if (((Boolean) map.get("check")) && ("0".equals(map.get("isRead")))) {
					ids = ids + (String) map.get("id");
					ids = ids + ",";
				}
			}
			opt = "1";
			if (TextUtils.isEmpty(ids)) {
				ShowMessage.displayToast(context, "请勾选未读消息");
				return;
			}
			shanChu(opt);
		} else if (v.equals(right)) {
			Intent intent = new Intent();
			intent.setClass(context, MessageSetUpAty.class);
			context.startActivity(intent);
		}
	}

	/**
	 * Turns server beans into adapter row maps with the keys id, name, time, info, isRead and
	 * msg_type, and check starting false; null or empty input gives an empty list.
	 */
	public List<HashMap<String, Object>> ChangeDataStyle(List<MsgListsData> data0) {
		List<HashMap<String, Object>> data01 = new ArrayList<HashMap<String, Object>>();
		if (data0 != null && data0.size() > 0) {
			for (int i = 0; i < data0.size(); i++) {
				MsgListsData bean = data0.get(i);
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("id", bean.getMsgId());
				map.put("name", bean.getTitle());
				map.put("time", bean.getSendTime());
				map.put("info", bean.getMsgContent());
				map.put("isRead", bean.getIsRead());
				map.put("msg_type", bean.getMsgType());
				map.put("check", false);
				data01.add(map);
			}
		} else {
			return data01;
		}
		return data01;
	}
}
