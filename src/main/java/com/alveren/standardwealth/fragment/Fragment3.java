/*
 * Shows the signed-in user's linked external accounts in a list and lets the user start opening an
 * account from a header row. initData sends the stored "uid" as JSON on a background task, and its
 * callback passes a result code to mAccountHandler, which fills the list or shows a toast. When
 * the first returned entry is flagged as not open, it moves out of the list into the KaiHu_Item
 * header. That header's button calls registInBC while kaiHu is "0", and a successful reply opens
 * the returned page in WebViewAty. Tapping a row opens a detail activity chosen by the row's
 * resCode.
 */
package com.alveren.standardwealth.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.AcountHeXinInfoAct;
import com.alveren.standardwealth.activity.AcountInfoAct;
import com.alveren.standardwealth.activity.BiaoZhunAcountAct;
import com.alveren.standardwealth.activity.HuaChuangAcountAct;
import com.alveren.standardwealth.activity.WebViewAty;
import com.alveren.standardwealth.adapter.AccountAdapter;
import com.alveren.standardwealth.bean.AccountBean;
import com.alveren.standardwealth.bean.AccountRequestModel;
import com.alveren.standardwealth.bean.AccountRespose;
import com.alveren.standardwealth.bean.RegistInBCResponse;
import com.alveren.standardwealth.bean.UserIdModel;
import com.alveren.standardwealth.bean.WTRegistRequest;
import com.alveren.standardwealth.bean.WTRegistRequestModel;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.alveren.standardwealth.item.KaiHu_Item;

import java.util.List;
import com.alveren.standardwealth.common.Constants;

public class Fragment3 extends Fragment implements AdapterView.OnItemClickListener
{
	private ListView mAccountList;
	
	private AccountAdapter adapter;
	private AccountRespose accountRespose;
	/**
	 * Rows behind the adapter, replaced on each successful load; LOAD_DATA may remove the first
	 * element before the rows are shown.
	 */
	private List<AccountBean> accountBeanLists;
	private RegistInBCResponse bcResponse;
	
	private Context mContext;
	
	private KaiHu_Item item;
	
	/**
	 * onStop sets this to 1, so onResume reloads only after the fragment has been stopped once;
	 * the first onResume skips it because onActivityCreated has already loaded.
	 */
	private int mark = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.activity_account, null);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		mContext = getActivity();
		initView();
		initData();
	}
	
	private void initView()
	{
		// The list is looked up through the activity, so the fragment's view must already be
		// attached, which holds by onActivityCreated.
		mAccountList = (ListView)getActivity().findViewById(R.id.accountlistview);
		mAccountList.setOnItemClickListener(this);
		item = new KaiHu_Item(mContext);
		// The header button starts registration only when the last load stored "0" in kaiHu; with
		// the initial empty string or any other flag, the tap does nothing.
		item.setXhOnclick(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(kaiHu.equals("0"))
				{
					registInBC();
				}
			}
		});
		// isSelectable is false, so the header is never reported through onItemClick and its only
		// action is the button above.
		mAccountList.addHeaderView(item, null, false);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		if(mark == 1)
		{
			initData();
		}
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		mark = 1;
	}
	
	/**
	 * The Handler binds to the thread that constructs the fragment, so the network callbacks post
	 * codes here and all view changes run on that thread.
	 */
	private Handler mAccountHandler = new Handler(){
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case Constants.LOAD_DATA:
				{
					// The header keeps the first entry only when its flag is present and not "1".
					// For example, flags ["0","1","1"] give a header marked "0" and two rows,
					// while ["1",...] or an empty list removes the header.
					if(accountBeanLists != null && accountBeanLists.size() > 0 
							&& accountBeanLists.get(0).getIsOpenAccount() != null 
							&& !accountBeanLists.get(0).getIsOpenAccount().equals("1"))
					{
						item.setMark(accountBeanLists.get(0).getIsOpenAccount());
						kaiHu = accountBeanLists.get(0).getIsOpenAccount();
						accountBeanLists.remove(0);
						add_one = 1;
					}
					else
					{
						add_one = 0;
						mAccountList.removeHeaderView(item);
					}
					// A new adapter is built for every load instead of notifying the old one.
					adapter = new AccountAdapter(mContext,accountBeanLists);
					mAccountList.setAdapter(adapter);
					break;
				}
				case Constants.DATA_ERROR:
				{
					ShowMessage.displayToast(mContext, "提示：查询记录为空!");
					break;
				}
				case Constants.ERROR:
				{
					ShowMessage.displayToast(mContext, "提示：" + HttpConstants.errorInfo);
					break;
				}
				case Constants.NET_ERROR:
				{
					ShowMessage.displayToast(mContext, "网络异常请检测网络!");
					break;
				}
				case Constants.SUCCESS:
				{
					Intent intent=new Intent(mContext, WebViewAty.class);
					// registInBC's callback writes bcResponse just before it sends SUCCESS, so
					// this reads the reply that triggered the message.
					intent.putExtra("url", bcResponse.getResponseObject().getUrl());
					intent.putExtra("title", "标准财富开户");
					intent.putExtra("isShowPd", false);
					mContext.startActivity(intent);
					break;
				}
				case Constants.FAIL:
				{
					ShowMessage.displayToast(mContext, "提示：查询记录为空!");
					break;
				}
			}
		}
	};
	
	private void initData()
	{
		if(CheckNetWork.isNetWork(mContext))
		{
			// An empty body counts as a network failure, and a body that fails to parse counts as
			// a data error.
			HttpRequestAsynTask task = new HttpRequestAsynTask(mContext)
			{
				@Override
				protected void doPostExecute(String result)
				{
					Log.i("TAG", "result:" + result);
					if("".equals(result))
					{
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					}
					else
					{
						accountRespose = JsonUtil.readValue(result,AccountRespose.class);
						if(accountRespose == null)
						{
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}
						else
						{
							if("1".equals(accountRespose.getResultCode()))
							{
								// The old rows are cleared and the current adapter notified, so
								// stale rows are not shown until LOAD_DATA installs a new adapter.
								if(accountBeanLists != null && adapter != null)
								{
									accountBeanLists.clear();
									adapter.notifyDataSetChanged();
								}
								accountBeanLists = accountRespose.getResponseObject().getExtUserlist();
								mAccountHandler.sendEmptyMessage(Constants.LOAD_DATA);
							}
							else
							{
								HttpConstants.errorInfo = accountRespose.getErrorMessage();
								mAccountHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};
			task.execute(new String[]{"https://wx.example/api/getMyAccountInfo?param=" + getJsonString()});
		}
	}
	
	private String getJsonString()
	{
		AccountRequestModel request = new AccountRequestModel();
		UserIdModel userIdModel = new UserIdModel();
		userIdModel.setUser_id(SharedPreferencesOper.getString(mContext,"uid"));
		request.setRequestObject(userIdModel);
		return JsonUtil.getJson(request);
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		// ListView positions include header views, so the header count is subtracted; with the
		// header shown, a tap at position 3 reads accountBeanLists.get(2). Rows whose resCode
		// matches none of the four values are ignored.
		arg2 -= mAccountList.getHeaderViewsCount();
		if("91wutong".equals(accountBeanLists.get(arg2).getResCode()))
		{
			Intent intent = new Intent();
			intent.setClass(mContext, AcountInfoAct.class);
			intent.putExtra("WtName", accountBeanLists.get(arg2).getExtUserName());
			intent.putExtra("WtId", accountBeanLists.get(arg2).getExtUserId());
			intent.putExtra("phone", accountBeanLists.get(arg2).getMobile());
			startActivity(intent);
		}
		else if("hexin99".equals(accountBeanLists.get(arg2).getResCode()))
		{
			Intent intent = new Intent();
			intent.setClass(mContext, AcountHeXinInfoAct.class);
			intent.putExtra("WtName", accountBeanLists.get(arg2).getExtUserName());
			intent.putExtra("WtId", accountBeanLists.get(arg2).getExtUserId());
			intent.putExtra("phone", accountBeanLists.get(arg2).getMobile());
			startActivity(intent);
		}
		else if("hczq".equals(accountBeanLists.get(arg2).getResCode()))
		{
			Intent intent = new Intent();
			intent.setClass(mContext, HuaChuangAcountAct.class);
			intent.putExtra("WtName", accountBeanLists.get(arg2).getExtUserName());
			intent.putExtra("WtId", accountBeanLists.get(arg2).getExtUserId());
			intent.putExtra("phone", accountBeanLists.get(arg2).getMobile());
			startActivity(intent);
		}
		else if("bzzq".equals(accountBeanLists.get(arg2).getResCode()))
		{
			// Unlike the other three branches, this one starts its activity with no extras.
			Intent intent = new Intent();
			intent.setClass(mContext, BiaoZhunAcountAct.class);
			startActivity(intent);
		}
	}
	
	private int add_one = 1;
	
	private String kaiHu = "";
	
	/**
	 * Follows the same request pattern as initData, but a refusal sends ERROR, so the toast shows
	 * the server's message rather than the empty-record text.
	 */
	private void registInBC()
	{
		if(CheckNetWork.isNetWork(mContext))
		{
			HttpRequestAsynTask task = new HttpRequestAsynTask(mContext)
			{
				@Override
				protected void doPostExecute(String result)
				{
					Log.i("TAG", "result:" + result);
					if("".equals(result))
					{
						mAccountHandler.sendEmptyMessage(Constants.NET_ERROR);
					}
					else
					{
						bcResponse = JsonUtil.readValue(result,RegistInBCResponse.class);
						if(bcResponse == null)
						{
							mAccountHandler.sendEmptyMessage(Constants.DATA_ERROR);
						}
						else
						{
							if("1".equals(bcResponse.getResultCode()))
							{
								mAccountHandler.sendEmptyMessage(Constants.SUCCESS);
							}
							else
							{
								HttpConstants.errorInfo = bcResponse.getErrorMessage();
								mAccountHandler.sendEmptyMessage(Constants.ERROR);
							}
						}
					}
				}
			};
			task.execute(new String[]{"http://wx.example/api/openBzzqAccount?param=" + getBCRegistJsonString()});
		}
	}
	
	private String getBCRegistJsonString()
	{
		WTRegistRequestModel model = new WTRegistRequestModel();
		WTRegistRequest request = new WTRegistRequest();
		request.setUserId(SharedPreferencesOper.getString(mContext,"uid"));
		model.setRequestObject(request);
		model.setTerminalType("3");
		return JsonUtil.getJson(model);
	}
}
