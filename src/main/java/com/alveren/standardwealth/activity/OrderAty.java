/*
 * Lists the appointments of the current user's financial store, page by page, and opens an
 * appointment's detail screen on tap. initBody reads userType, builds the list and loads page 1.
 * getJsonString() maps userType to an operate type and to a pid or custId, and the JSON is
 * appended to the URL after "param=". Replies are parsed in the task callback and posted as codes
 * to mOrderHandler, which fills mAppointmentLists or shows a toast. Tapping a row sends a detail
 * request for its oid and starts OrderDatailAty at once, without waiting for the reply.
 */
package com.alveren.standardwealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.OrderAdapter;
import com.alveren.standardwealth.bean.Appointment;
import com.alveren.standardwealth.bean.IdModle;
import com.alveren.standardwealth.bean.OrderRequestModel;
import com.alveren.standardwealth.bean.OrderResponseModel;
import com.alveren.standardwealth.bean.appointmentInfoRequest;
import com.alveren.standardwealth.bean.appointmentInfoRequestBean;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.F;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.custlistview.XListView;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.calrato.standardwealth.vo.father.ResponseCommonHead;

import java.util.ArrayList;
import java.util.List;
import com.alveren.standardwealth.common.Constants;

/**
 * 预约客户 orderAty
 * 
 **/
public class OrderAty extends CenterBaseActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener, XListView.IXListViewListener {
	private Button mBtn_back;

	private Context mContext;
	private XListView mOrderList;
	private List<Appointment> mAppointmentLists = new ArrayList<Appointment>();
	private List<Appointment> mAppointmentLists2 = new ArrayList<Appointment>();
	private OrderAdapter adapter;
	private TextView mshowText;
	private OrderResponseModel mOorderResponse;
	private ResponseCommonHead response;
	private String OrderDatailAtyTag;
	/**
	 * Read once in initBody, before the first request, because getJsonString() needs it to pick
	 * the operate type.
	 */
	private String userType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen with the application object under the "OrderAty" key.
		SysAppLication.getInstance().addActivity(this, "OrderAty");
	}

	@Override
	protected void initBody() {

		inflateLaout(this, R.layout.activity_order, "OrderAty");
		mContext = OrderAty.this;
		userType = SharedPreferencesOper.getString(mContext, "userType");
		initView();
		mOrderList.changeHeaderViewByState();
		initData();
	}

	private void initView() {

		// With no stored store owner the plain title is shown; otherwise the owner's name prefixes
		// it.
		if (TextUtils.isEmpty(SharedPreferencesOper
				.getString(mContext, "store_ower"))) {
			Utility.setTitle(this, "金融门店");
		} else {
			Utility.setTitle(
					this,
					(SharedPreferencesOper.getString(mContext, "store_ower"))
							+ "的金融门店");
		}
		mOrderList = (XListView) findViewById(R.id.orderlistview);
		mOrderList.setXListViewListener(this);
		mOrderList.setPullRefreshEnable(true);
		mOrderList.setPullLoadEnable(false);
		mOrderList.setIsHideHead(false);

		mOrderList.setOnItemClickListener(this);
		adapter = new OrderAdapter(mContext, mAppointmentLists);
		mOrderList.setAdapter(adapter);
	}

	private Handler mOrderHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:

				// A head refresh replaces the rows, while load-more appends the new page.
				if(isHeadRefesh){
					mAppointmentLists.clear();	
				}
				mAppointmentLists2.clear();
				mAppointmentLists2 = mOorderResponse.getResponseObject()
						.getAppointmentList();
				totPage = Integer.parseInt(mOorderResponse.getResponseObject()
						.getTotalPages());
				mAppointmentLists.addAll(mAppointmentLists2);
				
				adapter.notifyDataSetChanged();
				mOrderList.onLoadFinish();
				isRefresh = false;
				// Load-more is enabled whenever more than one page exists, and onLoadMore stops at
				// totPage.
				if (totPage > 1) {
					mOrderList.setPullLoadEnable(true);
				}
				break;
			case Constants.FAIL:
				// A server-side failure reports no records to the user, and the server's message
				// is not shown.
				ShowMessage.displayToast(mContext, "提示："
						+ "您暂无记录");
				listRequestFailed();
				mOrderList.onLoadFinish();
				break;
			case Constants.SUCCESS:
				// A successful detail reply is only logged; the detail screen gets its data from
				// the intent.
				if (response.getResultCode().equals("1")) {
					Log.i("XHao", "成功");
				}
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(mContext, "网络异常请检测网络!");
				listRequestFailed();
				mOrderList.onLoadFinish();
				break;
			case Constants.DATA_ERROR:
				
				ShowMessage.displayToast(mContext, "提示：" + "您暂无记录");
				listRequestFailed();
				mOrderList.onLoadFinish();
				break;
			default:
				break;
			}
		}
	};
	
	
	private boolean isHeadRefesh;
	private boolean isRefresh = false;
	private int currentPage = 1;
	private int pageNum = F.pageNum;
	private int totPage = 0;

	/**
	 * Undoes the page increment of a failed load-more: page 3 failing leaves currentPage at 2. A
	 * failed first page or head refresh is not changed. Errors from Read reach this too, but after
	 * a finished list load isRefresh is false, so only the flag is touched.
	 */
	private void listRequestFailed() {
		if (isRefresh && !isHeadRefesh && currentPage > 1) {
			currentPage--;
		}
		isRefresh = false;
	}
	private void initData() {
			//接收网址
		String url = "https://service.example/api/appointmentList?param=";
			// Set before the network check, so a missing network still clears it through NET_ERROR
			// and listRequestFailed.
			isRefresh = true;
			if (CheckNetWork.isNetWork(mContext)) {
				HttpRequestAsynTask task = new HttpRequestAsynTask(mContext) {
					
					@Override 
					protected void doPostExecute(String result) {
						Log.i("TAG", "result:" + result);
						// An empty result counts as a network error.
						if ("".equals(result)) {
							mOrderHandler.sendEmptyMessage(Constants.NET_ERROR);
						} else {
							mOorderResponse = JsonUtil.readValue(result,OrderResponseModel.class);
							if (mOorderResponse == null) {
								mOrderHandler.sendEmptyMessage(Constants.DATA_ERROR);
							} else {
								if ("1".equals(mOorderResponse.getResultCode())) {
									mOrderHandler.sendEmptyMessage(Constants.LOAD_DATA);
								} else {
									HttpConstants.errorInfo = mOorderResponse
											.getErrorMessage();
									mOrderHandler.sendEmptyMessage(Constants.FAIL);
								}
							}

						}

					}

					@Override
					protected void onPreExecute() {

					}
				};
				// Unlike a body post, the whole request is a single parameter with the JSON
				// appended to the URL.
				task.execute(new String[] { url + getJsonString() });
			} else {
				mOrderHandler.sendEmptyMessage(Constants.NET_ERROR);
			}
		}
		// 请求body
		private String getJsonString() {
			// Builds the list query with terminal type "3" and the current page and page size.
			OrderRequestModel request = new OrderRequestModel();
			IdModle idModle = new IdModle();
			request.setTerminalType("3");
			// User types "1" and "2" query by pid with operate type "3", types "3" and "4" query
			// by custId with operate type "2", and any other type sends an empty operate type with
			// no id.
			if("1".equals(userType)||"2".equals(userType)){
				request.setOperateType("3");
				idModle.setId(SharedPreferencesOper.getString(mContext, "pid"));
			}else if("4".equals(userType)||"3".equals(userType)){
				request.setOperateType("2");
				idModle.setId(SharedPreferencesOper.getString(mContext, "custId"));
			}else {
				request.setOperateType("");
			}
			idModle.setPageNum(pageNum+"");	
			idModle.setCurrentPage(currentPage+"");
			request.setRequestObject(idModle);
			
			return JsonUtil.getJson(request);
		}


		// 发送信息，请求服务器
		private void Read(String oid) {
			// Sends a detail request for one appointment; with no network nothing is sent and no
			// message is posted.
			String url = "https://service.example/api/appointmentInfo?param=";
			if (CheckNetWork.isNetWork(mContext)) {
				HttpRequestAsynTask task = new HttpRequestAsynTask(mContext) {
					@Override
					protected void doPostExecute(String result) {
						Log.i("TAG", "result:" + result);
						if ("".equals(result)) {
							mOrderHandler.sendEmptyMessage(Constants.NET_ERROR);
						} else {
							response = JsonUtil.readValue(result,
									ResponseCommonHead.class);
							if (response == null) {
								mOrderHandler.sendEmptyMessage(Constants.DATA_ERROR);
							} else {
								if ("1".equals(response.getResultCode())) {
									mOrderHandler.sendEmptyMessage(Constants.SUCCESS);
								} else {
									// A non-"1" reply is only stored and logged, with no toast and
									// no handler message.
									HttpConstants.errorInfo = response
											.getErrorMessage();
									Log.i("OrderAty", HttpConstants.errorInfo);
								}
							}
						}
					}
				};
				task.execute(new String[] { url + getJsonString(oid) });
			}
		}

		/**
		 * Overload for the detail request, carrying only the appointment's oid.
		 */
		private String getJsonString(String oid) {
			appointmentInfoRequest request = new appointmentInfoRequest();
			appointmentInfoRequestBean bean = new appointmentInfoRequestBean();
			bean.setId(oid);
			request.setRequestObject(bean);
			return JsonUtil.getJson(request);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// Row positions are shifted by one relative to the list. Read and startActivity run
			// back to back, so the detail screen opens before the detail reply arrives.
			Appointment mAppointment = mAppointmentLists.get(position-1);
			Read(mAppointment.getOid());
			Intent intent = new Intent(mContext,
					OrderDatailAty.class); // 将intent传递给OrderDatailAty
			Bundle mBundle = new Bundle(); // 设置bundle
			mBundle.putSerializable("appointment", mAppointment); // 传递一个实体类
			intent.putExtras(mBundle); // 将bundle存入intent
			mContext.startActivity(intent);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			default:
				break;
			}
		}

		@Override 
		public void onRefresh() {
			// Ignored while a load is running; otherwise it restarts at page 1 and replaces the
			// rows.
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
				// With totPage 2 and currentPage 2, the increment gives 3, so no request is made,
				// load-more is disabled and the last-page toast is shown.
				currentPage++;
				if (currentPage <= totPage) {
					initData();
				} else {
					mOrderList.onLoadFinish();
					mOrderList.setPullLoadEnable(false);
					ShowMessage.displayToast(mContext, "当前是最后一页了！");
				}
			}
		}
	}
