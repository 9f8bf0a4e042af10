package com.alveren.standardwealth.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 主界面-理财tab：门店的产品列表，并取未读消息数交给主界面显示小红点
 */
public class FinancialFragment extends ProductFragment {

	public interface isShowRedImage2 {
		void ishowRed2(boolean isShow, String t);
	}

	private isShowRedImage2 showRedImage;

	public void setShowRedImage(isShowRedImage2 showRedImage) {
		this.showRedImage = showRedImage;
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (showRedImage != null) {
				showRedImage.ishowRed2(msg.arg1 > 0, msg.arg1 + "");
			}
		}
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		FristFragment.getUnReadMsgCount(getActivity(), mHandler);
	}
}
