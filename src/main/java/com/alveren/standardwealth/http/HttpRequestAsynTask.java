/*
 * Runs a wrapped HTTP call off the UI thread and turns its string result into either a
 * doPostExecute callback or a toast. doInBackground passes the execute arguments to
 * HttpUtil.doWrapedHttp. onPostExecute first lets the base class close the dialog, then ignores
 * the result if the user pressed back.
 */
package com.alveren.standardwealth.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**对常规http请求封装的AsynTask**/
public abstract class HttpRequestAsynTask extends GeneralAsynTask{
	public static final boolean DEMO = false;
	/**
	 * Hides the base class's context field; each constructor sets both to the same object.
	 */
	protected Context context;
	public HttpRequestAsynTask(Context context) {
		super(context);
		this.context	= context;
	}
	public HttpRequestAsynTask(Context context,boolean flag) {
		super(context,flag);
		this.context	= context;
	}
	public HttpRequestAsynTask(Context context,String prompt) {
		super(context,prompt);
		this.context= context;
	}
	public HttpRequestAsynTask(Context context, ProgressDialog pd) {
		super(context, pd);
		this.context	= context;
	}
	
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if(!stopped){
			// A "0" result shows the wrong-argument toast but is still passed to doPostExecute.
			if(result!=null && !"".equals(result)) {//http成功
				if (result.equals("0")) {
					Toast.makeText(context, "参数不正确！\nget请求时传一个参数,post请求时传两个个参数。", Toast.LENGTH_SHORT).show();
				}
				//再次确认操作未被用户取消
				if (!stopped)
					doPostExecute(result);
			}else{//http请求失败，即result为空的情况
				// For a null or empty result, the subclass is not called if alertResultNull is
				// set. Otherwise it receives an empty string after the network toast.
				if (alertResultNull) {
					setPressDialogShow(true);
				}else {
					Toast.makeText(context,"网络异常请检测网络!",Toast.LENGTH_SHORT).show();
					setPressDialogShow(true);
					doPostExecute("");
				}
			}
		}
	}
	
	protected String doInBackground(String... params) {
		String result = HttpUtil.doWrapedHttp(context,params);
		if(HttpConstants.SYSO){
			System.out.println(params[0] + "测试结果" + result);
		}
		return result;
	}
	
}
