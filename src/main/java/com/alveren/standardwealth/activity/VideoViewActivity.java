/*
 * Plays a video full screen from the URL in the intent extra "url", with standard media controls.
 * onCreate sets up the window, registers the activity with SysAppLication under its name, then
 * hands the URL to loadView.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.SysAppLication;

public class VideoViewActivity extends Activity {
	private VideoView vv_player;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置全屏
		// 去掉标题栏 
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		           WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		// setContentView must follow the window feature request, since Android rejects
		// requestWindowFeature once content is set.
		setContentView(R.layout.activity_videoview);
		SysAppLication.getInstance().addActivity(this, "VideoViewActivity");
		String url = getIntent().getExtras().getString("url");
		Log.i("TAG", "视频地址：" +url);
		loadView(url);
	}
	
	public void loadView(String videoUrl){
		vv_player = (VideoView) findViewById(R.id.vv_player);
		// 设置播放源
		Uri uri = Uri.parse(videoUrl);
		vv_player.setVideoURI(uri);
		vv_player.setMediaController(new MediaController(this));
		// Focus lets the media controller receive key input; start is called at once, and the
		// VideoView begins playing when the stream is prepared.
		vv_player.requestFocus();
		// 开始播放
		vv_player.start();
	}

}
