/*
 * Base for background tasks that show a modal loading dialog with a spinning image while the work
 * runs, and remove it when the result arrives. AsyncTask calls onPreExecute on the UI thread,
 * which builds the dialog unless one already exists or the flags turn it off; onPostExecute then
 * dismisses it. Passing the result on through doPostExecute is left to subclasses. Pressing back
 * on the dialog does not close it but sets stopped, which subclasses read to drop the result.
 */
package com.alveren.standardwealth.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.alveren.standardwealth.R;

public abstract class GeneralAsynTask extends AsyncTask<String, Integer, String>{
	/** 是否当请求结果未空时提示给用户 */
	protected boolean alertResultNull = false;
	protected Context context;
	/** 是否需要进度条对话框 */
	protected boolean showProgressDialog = true;
	/** 创建好新ProgressDialog,供此类对象使用**/ 
	public ProgressDialog progressDialog;
	/** progressDialog上要显示的字符串 ,可在子类中设定**/
	protected String prompt;
	/** 是否设置 触摸屏幕不能取消progressDialog **/
	protected boolean lockScreen = true;
	/** 当前操作是否被用户取消 **/
	protected boolean stopped = false;
	private LayoutInflater inflater;
	/**
	 * Prepares the inflater and the spinning animation that onPreExecute needs when it builds its
	 * own dialog.
	 */
	public GeneralAsynTask(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		init();
	}
	/**旋转图片**/
	private Animation operatingAnim;
	/**
	 * Takes a ready dialog. Because progressDialog is then non-null, onPreExecute skips building
	 * one, and this constructor prepares neither the inflater nor the animation.
	 */
	public GeneralAsynTask(Context context, ProgressDialog pd) {
		this.progressDialog = pd;
		this.context = context;
	}// 封装progressDialog
	/**
	 * 带标题的对话框
	 * @param context
	 * @param prompt
	 */
	public GeneralAsynTask(Context context,String prompt){
		this.context = context;
		this.prompt = prompt;
		inflater = LayoutInflater.from(context);
		init();
	}
	///是否需要进度条对话框
	public GeneralAsynTask(Context context,boolean alertResultNull){
		// Delegates to the one-argument constructor, then stores the flag. A true value makes
		// onPreExecute skip the loading dialog entirely.
		this(context);
		this.alertResultNull = alertResultNull;
		inflater = LayoutInflater.from(context);
		init();
	}
	/**
	 * The linear interpolator makes the spinner turn at a constant speed instead of easing in and
	 * out.
	 */
	private void init() {
		operatingAnim = AnimationUtils.loadAnimation(context, R.anim.tip);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
	}
	
	/**
	 * 用于设置进度类显示于隐藏
	 * @param result 为true时关闭正在显示的进度对话框
	 */
	public void setPressDialogShow(Boolean result){
		// Passing false, or calling when no dialog is showing, does nothing.
		if(progressDialog != null && progressDialog.isShowing()){
			if(result){
				progressDialog.dismiss();
			}
		}
	}
	protected void onPreExecute() {
		// The dialog is built only when alertResultNull is false, so enabling the null-result
		// alert also turns the loading dialog off.
		if(alertResultNull == false) {
			if (showProgressDialog && progressDialog == null) {
				progressDialog = new ProgressDialog(context, R.style.LoadingDialog);
				// Neither touching outside the dialog nor pressing back dismisses it. Closing is
				// left to onPostExecute or setPressDialogShow(true).
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
										 KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							/* 当点击了进度条对话框的“返回”按钮时，设置当前的操作为取消 */
							stopped = true;
						}
						// Returning false leaves the key unconsumed. Since the dialog is not
						// cancelable it stays open, so back only marks the operation as stopped.
						return false;
					}
				});

				// The hook runs after the dialog is configured but before it appears, so a
				// subclass can adjust it first.
				doPreExecuteBeforeDialogShow();
				progressDialog.show();
				// The custom layout replaces the dialog content after show(), and its image starts
				// rotating before the view is attached.
				View v = inflater.inflate(R.layout.loading_layout,null);
				ImageView miView = (ImageView) v.findViewById(R.id.mi);
				animationRotate(miView);
				progressDialog.setContentView(v);
			}
		}
	}
	private void animationRotate(View view){
		if(operatingAnim != null && view != null){
			view.clearAnimation();
			view.startAnimation(operatingAnim);
		}
	}
	public void doPreExecuteBeforeDialogShow(){
	}
	/**
	 * Only closes the dialog and clears the field. doPostExecute is not called here;
	 * HttpRequestAsynTask calls it after this returns.
	 */
	protected void onPostExecute(String result) {
		if(progressDialog != null &&progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog.cancel();
			progressDialog = null;
		}
	}
	/**
	 * onPreExecute reads this flag once, so it must be set before execute to have any effect.
	 */
	public void setShowProgressDialog(boolean showProgressDialog) {
		this.showProgressDialog = showProgressDialog;
	}
	public void setLockScreen(boolean lockScreen) {
		this.lockScreen = lockScreen;
	}
	/** 在后台请求执行后，执行相关操作 。 一般为更新界面。**/
	protected abstract void doPostExecute(String result);
}
