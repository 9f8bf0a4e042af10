/*
 * Shows one half-transparent picture chosen by the isChongzhi and isQuxian intent extras and
 * closes on the first touch. isChongzhi wins when both extras are true, and with neither set the
 * default picture is shown.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alveren.standardwealth.R;

public class DialogActivity3 extends Activity {

	private ImageView imageView;
	private boolean isChongzhi;
	private boolean isQuxian;
    public void onCreate(Bundle savedInstanceState) {    
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		isChongzhi = getIntent().getBooleanExtra("isChongzhi", false);
		isQuxian = getIntent().getBooleanExtra("isQuxian", false);
        setContentView(R.layout.biaocaikaihu_popwin);  
        imageView=(ImageView) findViewById(R.id.iv);
		if (isChongzhi) {
			imageView.setImageResource(R.drawable.biap2);
		} else if (isQuxian) {
			imageView.setImageResource(R.drawable.biap3);
		} else {
			imageView.setImageResource(R.drawable.biap1);
		}
        init();
    }

    private void init() {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// An alpha of 0.5 makes the whole window half transparent, picture included.
		lp.alpha = 0.5f;
		getWindow().setAttributes(lp);
	}

    /** 
     * touchevent 触碰屏幕后 关闭当前activity 
     */  
    @Override  
    public boolean onTouchEvent(MotionEvent event) {      
        // finish is requested first, and the event still goes to the base handler, which supplies
        // the return value.
        finish();  
        return super.onTouchEvent(event);  
    }
}
