package com.alveren.standardwealth.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.alveren.standardwealth.R;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;

/**
 * 公共工具方法：标题栏、尺寸换算、号码/证件/邮箱校验、日期格式、设备信息
 */
public class Utility {

	/**
	 * 设置标题栏(include_titlebar)的标题文字
	 */
	public static void setTitle(Activity activity, String title) {
		TextView tv_title = (TextView) activity.findViewById(R.id.tv_title);
		tv_title.setText(title);
	}

	/**
	 * 标题栏返回按钮点击时回调 iback
	 */
	public static void setTitlebarEvent(Activity activity, final IOnClick onClick) {
		View btn_back = activity.findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClick.iback();
			}
		});
	}

	/** dp 转 px */
	public static int dp2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** dp 转 px */
	public static int dp2pxWidthContext(Context context, float dp) {
		return dp2px(context, dp);
	}

	/** 屏幕宽高(像素) */
	public static Point getScreenPoint2(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new Point(dm.widthPixels, dm.heightPixels);
	}

	/** 按数字逐段比较版本号，忽略前缀等非数字字符（如 "V1.10.0" 高于 "V1.9.0"） */
	public static int compareVersionName(String a, String b) {
		String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
		String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			String p = i < x.length ? x[i].replaceFirst("^0+", "") : "";
			String q = i < y.length ? y[i].replaceFirst("^0+", "") : "";
			if (p.length() != q.length())
				return p.length() - q.length();
			int c = p.compareTo(q);
			if (c != 0)
				return c;
		}
		return 0;
	}

	/** 手机号：1开头的11位数字 */
	public static boolean isMobileNum(String mobile) {
		return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
	}

	/** 手机号：1开头的11位数字 */
	public static boolean isMobile(String mobile) {
		return isMobileNum(mobile);
	}

	/** 身份证号格式：15位数字，或17位数字加数字/X */
	public static boolean isIdNo(Context context, String idNo) {
		return idNo != null && idNo.matches("^(\\d{15}|\\d{17}[\\dXx])$");
	}

	/** 身份证号：格式正确，18位的再校验末位校验码 */
	public static boolean isIDCard(String idNo) {
		if (!isIdNo(null, idNo)) {
			return false;
		}
		if (idNo.length() == 15) {
			return true;
		}
		int[] w = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idNo.charAt(i) - '0') * w[i];
		}
		return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idNo.charAt(17));
	}

	/** 由身份证号中的出生日期算周岁 */
	public static int getAgeByIdNum(String idNo) {
		String birth = idNo.length() == 15 ? "19" + idNo.substring(6, 12) : idNo.substring(6, 14);
		Calendar now = Calendar.getInstance();
		int age = now.get(Calendar.YEAR) - Integer.parseInt(birth.substring(0, 4));
		int monthDay = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
		if (monthDay < Integer.parseInt(birth.substring(4, 8))) {
			age--;
		}
		return age;
	}

	/** 邮箱格式 */
	public static boolean checkEmail(String email) {
		return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	}

	/** 汉字个数 */
	public static int checkHanziNum(String str) {
		int num = 0;
		for (int i = 0; i < str.length(); i++) {
			if (String.valueOf(str.charAt(i)).matches("[\\u4e00-\\u9fa5]")) {
				num++;
			}
		}
		return num;
	}

	/** 日期格式 yyyy-MM-dd */
	public static String getFormatTime(Calendar c) {
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	/** 两个 yyyy-MM-dd 日期相差的天数(date1 - date2)，无法解析时为 -1 */
	public static long getData(String date1, String date2) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			return (sdf.parse(date1).getTime() - sdf.parse(date2).getTime()) / (24 * 60 * 60 * 1000);
		} catch (ParseException e) {
			return -1;
		}
	}

	/** 银行卡号只显示前4位和后4位 */
	public static String getFixBankNum(String bankNum) {
		if (bankNum == null || bankNum.length() <= 8) {
			return bankNum;
		}
		StringBuilder sb = new StringBuilder(bankNum.substring(0, 4));
		for (int i = 0; i < bankNum.length() - 8; i++) {
			sb.append("*");
		}
		return sb.append(bankNum.substring(bankNum.length() - 4)).toString();
	}

	/** null 为 ""，其余去掉首尾空白 */
	public static String trim(Object o) {
		return o == null ? "" : o.toString().trim();
	}

	/** 拨打电话 */
	public static void callPhone(Activity activity, String phone) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		activity.startActivity(intent);
	}

	/** 设备号(IMEI)；没有读取权限时为 "" */
	public static String getImei(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			return tm.getDeviceId();
		} catch (SecurityException e) {
			return "";
		}
	}

	/** 本机第一个非回环的 IPv4 地址，没有时为 "" */
	public static String getIp(Context context) {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
