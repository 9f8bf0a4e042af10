package com.alveren.standardwealth.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 本地保存密码时的加密/解密(Base64)
 */
public class Endcode {

	public static String encode(String str) {
		return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	public static String decode(String str) {
		return new String(Base64.decode(str, Base64.NO_WRAP), StandardCharsets.UTF_8);
	}
}
