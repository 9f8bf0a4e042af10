/*
 * Shows a fixed-text notice dialog with a close image that dismisses it, sized to four fifths of
 * the screen width. The constructor builds the whole view, so a caller only needs to construct it
 * and show it.
 */
package com.alveren.standardwealth.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.standardwealth.R;

public class MyDialog extends Dialog {
	
	private ImageView img_close;
	private TextView txt;
	
	
	/**
	 * 自定义对话框
	 */
	public MyDialog(Context context) {
		super(context, R.style.Dialog);
		this.create_2();
	}

	private void create_2() {
		this.setContentView(R.layout.dialog_text);

		img_close = (ImageView)this.findViewById(R.id.img_close);
		txt = (TextView)this.findViewById(R.id.txt);
		
		DisplayMetrics metri = new DisplayMetrics();
		this.getWindow().getWindowManager().getDefaultDisplay()
				.getMetrics(metri);
		int width = metri.widthPixels;

		// Multiplying before dividing keeps integer precision. Example: a 1080-pixel-wide display
		// gives 1080*4/5 = 864 pixels, and the height wraps the content.
		this.getWindow().setLayout((width * 4) / 5, ViewGroup.LayoutParams.WRAP_CONTENT);

		txt.setText("抱歉，您不符合活动规则，无法领取该产品");
		img_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}


}
