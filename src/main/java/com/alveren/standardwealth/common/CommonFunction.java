/*
 * Static helpers: an alert dialog whose confirm button closes its activity, lenient
 * string-to-float parsing, and a linear maximum over a float list. The dialog lives in one static
 * field and is reused while it is alive, and the field is cleared when it is dismissed.
 */
package com.alveren.standardwealth.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import java.util.List;

public class CommonFunction {

	private static Dialog dialog = null;
	/**
	 * 提示框
	 */
	public static  void showAlertDialog(final Activity context,String message) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);				
		builder.setTitle("提示");
		if (message != null) {
			builder.setMessage(message);
		}
		builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The dialog is dismissed and the field cleared before the passed activity
						// finishes; if the dialog is no longer the shown shared one, nothing
						// happens.
						if (CommonFunction.dialog != null && CommonFunction.dialog.isShowing()) {
							CommonFunction.dialog.dismiss();
							CommonFunction.dialog = null;
							context.finish();
						}

					}
				});

		
		// A dialog whose owner activity is finishing is dropped, so a fresh one is built for this
		// context.
		if(CommonFunction.dialog != null && CommonFunction.dialog.getOwnerActivity() != null
				&& CommonFunction.dialog.getOwnerActivity().isFinishing()) {
			CommonFunction.dialog = null;
		}
		// An existing live dialog is reused as it is, so a second call keeps the first message and
		// owner activity.
		if(CommonFunction.dialog == null) {
			CommonFunction.dialog = builder.create();
			CommonFunction.dialog.setOwnerActivity(context);
			CommonFunction.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface d) {
					// Compares identity, so dismissing an older dialog never clears a newer one
					// held in the field.
					if (CommonFunction.dialog == d) {
						CommonFunction.dialog = null;
					}
				}
			});
		}
		if (!CommonFunction.dialog.isShowing()) {
			CommonFunction.dialog.show();
		}

	}
	
	
	/** 将String类型转化为float类型*/ 
	public static float getFloatByString(String floatStr){
		float flo = 0;
		try {
			// Null or empty text gives 0, and unparsable text also leaves 0; for example "abc"
			// gives 0 and "1.5" gives 1.5.
			if(floatStr!=null&&!"".equals(floatStr))
				flo = Float.parseFloat(floatStr);
			else
				return 0;
		} catch (Exception e) {
		}
		return flo;
	}
	
	public static float getMaxValue(List<Float> productRateList){
		// Index 0 is read first, so an empty list throws IndexOutOfBoundsException; for example
		// [2.0, 5.5, 3.0] returns 5.5.
		float max = productRateList.get(0);
		for(int i=1;i<productRateList.size();i++){
			if(max<productRateList.get(i)){
				max=productRateList.get(i);
			}
		}
		return max;
	}
}
