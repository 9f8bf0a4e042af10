/*
 * Abstract screen base over FragmentActivity that holds the current and parent activity
 * references, group constants and no-op hooks for setup, button wiring and back navigation;
 * CenterBaseActivity sets the references and fills the hooks.
 */
package com.alveren.standardwealth.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {
	protected Activity mActivity;
	protected Activity mParentActivity;
	/**{@code 成员所在组} <br>
	 */
	protected static int INGROUP = 0, NOTINGROUP = 1, ELSE = 2;
	
	/**{@code 成员所在组} <br>
	 */
	protected int group = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	
	/**
	 * Bound to the looper of the thread that constructs the activity; it ignores every message
	 * unless a subclass replaces it.
	 */
	protected Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};

	// 初始化组件

	protected void init() {

	}
	
	// 主体界面的初始化加在这里
	protected void initBody() {

	}	
	

	// 添加按钮监听事件
	protected void AddBuckeEvent() {

	}
	
	/**
	 * 后退操作
	*/
	protected void back(){
	}
	
}
