/*
 * Handles JPush broadcasts by first logging every extra, then branching on the intent action. A
 * custom message's text is passed to NotificationManagerUtils.showNotification. An opened
 * notification starts MainNewActivity with the whole extras bundle attached. Registration-ID and
 * notification-received broadcasts are only logged, and any other action is logged as unhandled.
 */
package com.alveren.standardwealth.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alveren.standardwealth.common.NotificationManagerUtils;

public class JPushBroadCastReceiver extends BroadcastReceiver {
	private String tag = "TAG";  
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d("MyBroadCastReceiver", "onReceive - " + intent.getAction()
				+ " || extra=" + bundle);

		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// Bundle.getString returns null for values that are not strings, so such entries are
			// logged as null.
			sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
		}
		Log.i("TAG", sb.toString());
		// Registration-ID broadcasts are accepted but nothing is done with them.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {	
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
              // 收到自定义消息  
        	Log.i("TAG", "收到了自定义消息，内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        	NotificationManagerUtils.showNotification(context, bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {  
           Log.i("TAG", "收到了通知");  
          // 收到通知  
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {  
        	Intent mainIntent = new Intent(context, MainNewActivity.class);
        	// Needed because the activity is started from a receiver's context rather than from an
        	// activity.
        	mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	// The full push bundle is forwarded under "data", not just the title or message.
        	mainIntent.putExtra("data", bundle);
        	context.startActivity(mainIntent);
            Log.d(tag, "startActivity success");  
            Log.d(tag, "title=" + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));  
              
        } else {  
            Log.d("MyBroadCastReceiver", "Unhandled intent - " + intent.getAction());  
        }  		
	}
}
