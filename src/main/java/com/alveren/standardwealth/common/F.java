/*
 * Process-wide static state plus two helpers: one formats a number to at most two decimal places,
 * the other reads an intent string extra with empty text in place of null. All fields are mutable
 * statics, so a value set by one screen stays visible to others until the process ends.
 */
package com.alveren.standardwealth.common;

import android.app.Activity;
import android.text.TextUtils;

import com.alveren.standardwealth.bean.MobileResponseBean;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class F {

	public static int pageNum = 10;
	
	public static int pageNum10 = 10;
	public static Map<String, Object> loan;
	public static List<MobileResponseBean> dianZhuS;
	public static DecimalFormat df = new DecimalFormat("#.00");
	public static String zhengLianYuE = "";
	public static String JinHuiYuE = "";
	public static String shangXianTime = "2015-04-01";
	//点击不再提示
	public static Boolean tishi=false;

	/**
	 * Rounds half up to two places, then drops the second decimal when it is zero. For example,
	 * "2.345" gives "2.35" and "3.10" gives "3.1". Non-numeric text throws NumberFormatException.
	 */
	public static String getDoubleNumber(Object oj) {
		String a = "";
		// Null input and text that is empty after string conversion both return an empty string.
		if (oj == null || TextUtils.isEmpty(""+oj)){
			
		} else {
			BigDecimal b = new BigDecimal(""+oj);
			BigDecimal r = b.setScale(2, BigDecimal.ROUND_HALF_UP);
			// When the unscaled value ends in 0 the scale drops to 1, so 5 becomes 5.00 and then
			// 5.0, not 5.
			a= (r.unscaledValue().mod(BigInteger.TEN).signum() == 0 ? r.setScale(1) : r).toPlainString();
		}
		return a;
	}
	
	public static String getStringExtraOrEmpty(Activity act,String keyName){
		return act.getIntent().getStringExtra(keyName)!=null?act.getIntent().getStringExtra(keyName):"";
	}
}
