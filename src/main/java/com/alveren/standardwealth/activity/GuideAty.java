/*
 * Shows a full-screen guide image taken from the "resId" intent extra, with first as the default,
 * and closes on touch.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.alveren.standardwealth.R;

public class GuideAty extends Activity {

    private LinearLayout imag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_layout);
        imag = (LinearLayout) findViewById(R.id.imag);

        imag.setBackgroundResource(getIntent().getIntExtra("resId", R.drawable.first));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event calls finish, so the first press ends the activity.
        finish();
        return super.onTouchEvent(event);
    }

}
