/*
 * Shows a centred confirmation window at 6/7 of the screen width. Confirming sends a broadcast
 * with the action send DialogActivity5 and closes; cancelling only closes. Nothing comes back
 * through setResult, so any screen that reacts must listen for that broadcast.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

import com.alveren.standardwealth.R;

/**
 *  @Title:客户信息弹出窗口
 */
public class DialogActivity5 extends Activity {

	private static int screenHeight;
	
	private Button button;
	
	private Button cancel;
	
	private Context context;


   
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.cusomerinfo_diaolg);
        init();
    }  
    
    private void init(){
    	context=this;
    	DisplayMetrics metri = new DisplayMetrics();
	    getWindow().getWindowManager().getDefaultDisplay().getMetrics(metri);
	    screenHeight=metri.heightPixels;
	    
	    WindowManager.LayoutParams lp = getWindow().getAttributes();
	    lp.width=metri.widthPixels*6/7;
	    lp.gravity=Gravity.CENTER;
		getWindow().setAttributes(lp);
    	button=(Button) findViewById(R.id.sure);
    	cancel=(Button) findViewById(R.id.cancel);
    	button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A receiver's filter must match this action string exactly, spaces included.
				Intent intent=new Intent("send DialogActivity5");
				context.sendBroadcast(intent);
				finish();
			}
		});
    	cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
    }

	// 拦截触摸事件，点击窗口外不关闭
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Unlike DialogActivity3 and DialogActivity4, this touch handler never calls finish, so of
		// the on-screen controls only the two buttons close the window.
		return true;
	} 
   
}
