package com.alveren.standardwealth.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alveren.standardwealth.activity.MainFirstActivity;
import com.alveren.standardwealth.bean.ReadMsgCountRequest;
import com.alveren.standardwealth.bean.ReadMsgCountRequestBean;
import com.alveren.standardwealth.bean.ReadMsgCountResponse;
import com.alveren.standardwealth.bean.ReadMsgCountResponseBean;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;

/**
 * 主界面-首页tab：首页(轮播图)，并取未读消息数交给主界面显示小红点
 */
public class FristFragment extends MainFirstActivity {

	public interface isShowRedImage {
		void ishowRed(boolean isShow, String t);
	}

	private isShowRedImage showRedImage;

	public void setShowRedImage(isShowRedImage showRedImage) {
		this.showRedImage = showRedImage;
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (showRedImage != null) {
				showRedImage.ishowRed(msg.arg1 > 0, msg.arg1 + "");
			}
		}
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getUnReadMsgCount(getActivity(), mHandler);
	}

	/**
	 * 获取未读消息数(系统+财富)，成功后以 arg1 发给 handler
	 */
	static void getUnReadMsgCount(Context context, final Handler handler) {
		if (CheckNetWork.isNetWork(context)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(context, true) {
				@Override
				protected void doPostExecute(String result) {
					ReadMsgCountResponse response = JsonUtil.readValue(result, ReadMsgCountResponse.class);
					if (response != null && "1".equals(response.getResultCode())) {
						ReadMsgCountResponseBean bean = response.getResponseObject();
						Message msg = handler.obtainMessage();
						msg.arg1 = count(bean.getSysCount()) + count(bean.getFinCount());
						handler.sendMessage(msg);
					}
				}
			};
			ReadMsgCountRequest request = new ReadMsgCountRequest();
			request.setTerminalType("3");
			ReadMsgCountRequestBean bean = new ReadMsgCountRequestBean();
			bean.setUserId(SharedPreferencesOper.getString(context, "uid"));
			request.setRequestObject(bean);
			task.execute(HttpConstants.GETUNREADMSGCOUNT + JsonUtil.getJson(request));
		}
	}

	private static int count(String s) {
		return s == null || s.equals("") ? 0 : Integer.parseInt(s);
	}
}
