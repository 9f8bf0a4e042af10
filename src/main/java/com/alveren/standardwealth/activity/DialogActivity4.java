/*
 * Shows a centred card with a QR code for a link built from the stored pid, the stored user photo
 * in a circular view, and a greeting that uses the stored names value. onCreate sets up the image
 * loader before binding the views, and init needs all three views bound. The photo is fetched
 * asynchronously, and only when imageUrl is stored; the failure callbacks do nothing, so headView
 * keeps its layout image. Any touch closes the card.
 */
package com.alveren.standardwealth.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CircleImageView;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ZxingUtils;
import com.google.zxing.WriterException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class DialogActivity4 extends Activity {

	// 二维码信息
	private String url;
	private Context context;
	private TextView name;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private CircleImageView headView;
	private int screenHeight;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aty_erweima);
		context = this;
		initImageLoader();
		imageView = (ImageView) findViewById(R.id.imageView);
		headView=(CircleImageView) findViewById(R.id.headView);
		name=(TextView) findViewById(R.id.name);
		init();
	}

	private ImageView imageView;

	private void init() {
		DisplayMetrics metri = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(metri);
		screenHeight = metri.heightPixels;
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = metri.widthPixels * 6 / 7;
		lp.gravity = Gravity.CENTER;
		// The height is half the screen plus 50 pixels, so a screen 1920 pixels tall gives 1010;
		// the width is 6/7 of the screen.
		lp.height = screenHeight * 1 / 2 + 50;
		getWindow().setAttributes(lp);

		// The QR code encodes exactly this string, so any change here changes where a scan leads.
		url = "http://wx.wealth.example/accredit?redirectUri=skipRegister?pid="
				+ SharedPreferencesOper.getString(context, "pid");

		if(!TextUtils.isEmpty(SharedPreferencesOper.getString(context, "imageUrl"))){
			Log.i("TAG", "头像地址："+"http://wx.wealth.example/api/getUserPhoto?photoPath="+SharedPreferencesOper.getString(context, "imageUrl"));
			imageLoader.loadImage("http://wx.wealth.example/api/getUserPhoto?photoPath="+SharedPreferencesOper.getString(context, "imageUrl"), new ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view,
						FailReason failReason) {
					
				}
				
				@Override
				public void onLoadingComplete(String imageUri, View view,
						Bitmap loadedImage) {
					// Only this callback touches headView, and it runs after init has returned,
					// once the download completes.
					headView.setImageRes(loadedImage);
				}
				
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					
				}
			});
		}
		try {
			// If encoding throws WriterException, the trace is printed and the image view keeps
			// its previous content; the greeting below is still set.
			imageView.setImageBitmap(ZxingUtils.cretaeBitmap(context, url));
		} catch (WriterException e) {
			e.printStackTrace();
		}

		name.setText(SharedPreferencesOper.getString(context, "names")+",您好！");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return super.onTouchEvent(event);
	}
	private void initImageLoader() {
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.nologin_image)
				.showImageForEmptyUri(R.drawable.nologin_image)
				.showImageOnFail(R.drawable.nologin_image).cacheInMemory(true)
				.cacheOnDisc(true)
				.displayer(new RoundedBitmapDisplayer(1))
				.build();
		// ImageLoader.getInstance is shared across the process, so destroying and reinitialising
		// it here with the default configuration resets the loader for every screen that uses it.
		imageLoader = ImageLoader.getInstance();
		if (imageLoader.isInited())
			imageLoader.destroy();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	}

}
