package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.adapter.ImagePagerAdapter;
import com.alveren.standardwealth.common.SysAppLication;
import com.alveren.standardwealth.custlistview.ImageShowViewPager;

import java.util.ArrayList;

/**
 * 查看大图：extra "urls" 是全部图片地址，可左右翻页、缩放；extra "index"(字符串，可无)是先显示的那张
 */
public class ZoomImageViewAty extends Activity {
	private ImageShowViewPager image_pager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_zoom_image);
		SysAppLication.getInstance().addActivity(this, "ZoomImageViewAty");
		ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
		String index = getIntent().getStringExtra("index");
		image_pager = (ImageShowViewPager) findViewById(R.id.image_pager);
		image_pager.setAdapter(new ImagePagerAdapter(this, urls));
		if (index != null) {
			image_pager.setCurrentItem(Integer.parseInt(index));
		}
	}
}
