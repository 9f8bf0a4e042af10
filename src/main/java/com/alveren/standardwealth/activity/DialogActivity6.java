/*
 * Shows a centred help window about bills at 6/7 of the screen width, with one button that closes
 * it. The shopershow section is hidden when the stored userType is 3 or 4. For any other value,
 * including a null one, the section keeps the visibility the layout gives it.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.SharedPreferencesOper;

/**
 *  @Title:账单帮助弹出窗口
 */
public class DialogActivity6 extends Activity {

	private static int screenHeight;
	
	private Button button;
	
	private Context context;

	private LinearLayout shopershow;


    
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.zhangdan_help);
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
		shopershow = (LinearLayout)findViewById(R.id.shopershow);
    	button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		// 用户类型为3或4时隐藏店主相关说明
		String userType = SharedPreferencesOper.getString(context,"userType");
		// The literal comes first in each equals call, so a null userType fails the test instead
		// of throwing.
		if("3".equals(userType)||"4".equals(userType)){
			shopershow.setVisibility(View.GONE);
		}

    }

	// 拦截触摸事件，点击窗口外不关闭
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are consumed without finishing, so the sure button is the only on-screen way to
		// close the window.
		return true;
	} 
   
}
