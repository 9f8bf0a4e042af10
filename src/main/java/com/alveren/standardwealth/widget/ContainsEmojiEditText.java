package com.alveren.standardwealth.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 不能输入表情符号的输入框，另带姓名(中文)和身份证号的校验
 */
public class ContainsEmojiEditText extends EditText {

	public ContainsEmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFilters(new InputFilter[] { new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// 去掉表情(代理对和符号类字符)
				StringBuilder sb = new StringBuilder();
				for (int i = start; i < end; i++) {
					char c = source.charAt(i);
					int type = Character.getType(c);
					if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) {
						sb.append(c);
					}
				}
				return sb.length() == end - start ? null : sb.toString();
			}
		} });
	}

	/** 是否全是中文(空串也算) */
	public static boolean checkNameChese(String name) {
		return name.matches("[\\u4e00-\\u9fa5]*");
	}

	/**
	 * 校验身份证号(15位或18位)，合法返回""，否则返回错误提示
	 */
	public static String IDCardValidate(String IDStr) throws ParseException {
		if (IDStr.length() != 15 && IDStr.length() != 18) {
			return "身份证号码长度应该为15位或18位。";
		}
		String Ai = IDStr.length() == 18 ? IDStr.substring(0, 17) : IDStr.substring(0, 6) + "19" + IDStr.substring(6, 15);
		if (!Ai.matches("[0-9]+")) {
			return "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字。";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setLenient(false);
		try {
			Date birthday = format.parse(Ai.substring(6, 14));
			if (birthday.after(new Date()) || Integer.parseInt(Ai.substring(6, 10)) < 1900) {
				return "身份证生日不在有效范围。";
			}
		} catch (ParseException e) {
			return "身份证生日无效。";
		}
		if (IDStr.length() == 18) {
			int[] wi = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (Ai.charAt(i) - '0') * wi[i];
			}
			if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(IDStr.charAt(17))) {
				return "身份证无效，不是合法的身份证号码";
			}
		}
		return "";
	}
}
