package com.alveren.standardwealth.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.alveren.standardwealth.bean.LoginData;
import com.alveren.standardwealth.bean.TaskInfo;
import com.alveren.standardwealth.tools.Endcode;
import com.calrato.standardwealth.vo.response.domain.LoginResponseParam;

/**
 * 本地保存的键值(SharedPreferences)：登录信息、门店/产品的临时数据、各种标记
 */
public class SharedPreferencesOper {

	private static final String NAME = "standardwealth";

	private static SharedPreferences getSp(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 取值，没有时为 ""
	 */
	public static String getString(Context context, String key) {
		return getSp(context).getString(key, "");
	}

	/**
	 * 存值，value 为 null 时删除该键
	 */
	public static void setString(Context context, String key, String value) {
		getSp(context).edit().putString(key, value).commit();
	}

	/**
	 * 保存登录返回的用户信息；传入空的 LoginResponseParam 即清除登录信息(退出登录)
	 */
	public static void saveLoginDataTo(Context context, LoginResponseParam param) {
		getSp(context).edit()
				.putString("uid", param.getUid())
				.putString("pid", param.getPid())
				.putString("storeId", param.getStoreId())
				.putString("userType", param.getUserType())
				.putString("userName", param.getUserName())
				.putString("names", param.getNames())
				.putString("mobile", param.getMobile())
				.putString("idNo", param.getIdNo())
				.putString("custId", param.getCustId())
				.putString("custType", param.getCustType())
				.putString("imageUrl", param.getImageUrl())
				.putString("isOpenAccount", param.getIsOpenAccount())
				.putString("openStatus", param.getOpenStatus())
				.putString("parentName", param.getParentName())
				.putString("addTime", param.getAddTime())
				.commit();
	}

	/**
	 * 上次登录的手机号和密码(密码按 Endcode 加密存在 passwordS 里)
	 */
	public static LoginData getLoginData(Context context) {
		LoginData loginData = new LoginData();
		loginData.setMobile(getString(context, "mobile"));
		loginData.setPassword(Endcode.decode(getString(context, "passwordS")));
		return loginData;
	}

	/**
	 * 把保存的登录者编号、门店编号、所选品类读到 TaskInfo
	 */
	public static void getTaskInfo(Context context) {
		TaskInfo.loginPid = getString(context, "pid");
		TaskInfo.storeId = getString(context, "storeId");
		TaskInfo.categoryId = getString(context, "categoryId");
		TaskInfo.categoryCode = getString(context, "categoryCode");
	}
}
