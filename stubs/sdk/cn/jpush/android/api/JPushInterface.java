package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push SDK's cn.jpush.android.api.JPushInterface (a vendor jar no registry
 * serves). Only the members the app calls. There is no push service behind it: init, the
 * lifecycle calls and debug mode do nothing, and the device never gets a registration id.
 * The ACTION_ and EXTRA_ strings are the SDK's, so JPushBroadCastReceiver matches intents sent
 * with them.
 */
public class JPushInterface {

	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	/**
	 * No push registration happens here, so the id is always "".
	 */
	public static String getRegistrationID(Context context) {
		return "";
	}
}
