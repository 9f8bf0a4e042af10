/*
 * Fetches one store's profile from the server, shows it, and offers a call button for the store's
 * mobile number. initBody inflates the layout, binds the views, then starts the request. The async
 * task's result is turned into one of four Constants codes and posted to mHandler, which fills the
 * views or shows a toast. The parsed response is kept in a field that loadDataToView and the call
 * button share, and it stays null until a reply parses. The avatar is fetched through the global
 * ImageLoader, which is reset each time data loads.
 */
package com.alveren.standardwealth.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.common.CenterBaseActivity;
import com.alveren.standardwealth.common.CheckNetWork;
import com.alveren.standardwealth.common.CircleImageView;
import com.alveren.standardwealth.common.JsonUtil;
import com.alveren.standardwealth.common.SharedPreferencesOper;
import com.alveren.standardwealth.common.ShowMessage;
import com.alveren.standardwealth.common.Utility;
import com.alveren.standardwealth.http.HttpConstants;
import com.alveren.standardwealth.http.HttpRequestAsynTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.calrato.standardwealth.vo.request.StoreInfoRequest;
import com.calrato.standardwealth.vo.request.domain.StoreInfoRequestParam;
import com.calrato.standardwealth.vo.response.StoreInfoResponse;
import com.calrato.standardwealth.vo.response.domain.StoreInfoResponseParam;
import com.alveren.standardwealth.common.Constants;

/**
 * 关于他页面
 */
public class AboutStoreAty extends CenterBaseActivity implements View.OnClickListener {

	private Context context;

	/**
	 * Written when a reply parses; it stays null before that or when parsing fails, and onClick
	 * checks for this.
	 */
	private StoreInfoResponse response;

	private TextView textIntroduc, textShop_owner, textSCA, texTav_Pnum, textHigh_praise;

	private Button butCall;

	/**
	 * 头像(发布者名称)
	 */
	private CircleImageView touxiangiv;

	private DisplayImageOptions options;
	private ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initBody() {
		// Set before initData because getJsonString reads the store id from preferences through
		// this context.
		context = this;
		inflateLaout(this, R.layout.about_store_aty, "AboutStoreAty");
		initView();
		initData();
		super.initBody();
	}

	private void initImageLoader() {
		// The same placeholder drawable is used while loading, for an empty URI and on failure.
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.nologin_image)
				.showImageForEmptyUri(R.drawable.nologin_image).showImageOnFail(R.drawable.nologin_image)
				.cacheInMemory(true).cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(1)).build();
		// ImageLoader is a process-wide singleton, so destroying and re-initialising it here
		// replaces any configuration set elsewhere with the default one.
		imageLoader = ImageLoader.getInstance();
		// 未初始化时 destroy 会抛空指针
		if (imageLoader.isInited())
			imageLoader.destroy();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	}

	private void initView() {
		Utility.setTitle(this, "店铺简介");
		textIntroduc = (TextView) findViewById(R.id.textIntroduc);
		textShop_owner = (TextView) findViewById(R.id.textShop_owner);
		textSCA = (TextView) findViewById(R.id.textSCA);
		texTav_Pnum = (TextView) findViewById(R.id.texTav_Pnum);
		textHigh_praise = (TextView) findViewById(R.id.textHigh_praise);
		butCall = (Button) findViewById(R.id.butCall);
		touxiangiv = (CircleImageView) findViewById(R.id.touxiangiv);

		butCall.setOnClickListener(this);
	}

	/**
	 * 获取JSON串。
	 * 
	 * @return 返回JSON串。
	 */
	private String getJsonString() {
		StoreInfoRequest request = new StoreInfoRequest();
		request.setTerminalType("3");
		StoreInfoRequestParam param = new StoreInfoRequestParam();
		param.setStoreId(SharedPreferencesOper.getString(context, "storeId"));
		request.setRequestObject(param);
		return JsonUtil.getJson(request);
	}

	private void initData() {
		// With no network, nothing is requested and no message is shown.
		if (CheckNetWork.isNetWork(AboutStoreAty.this)) {
			HttpRequestAsynTask task = new HttpRequestAsynTask(this) {
				@Override
				protected void doPostExecute(String result) {
					// An empty result string counts as a network failure. A body that JsonUtil
					// cannot read gives null and is reported as a data error. Only result code "1"
					// counts as success; otherwise the server's message is stored in the shared
					// HttpConstants.errorInfo for the FAIL toast.
					if ("".equals(result)) {
						mHandler.sendEmptyMessage(Constants.NET_ERROR);
					} else {
						response = JsonUtil.readValue(result, StoreInfoResponse.class);
						if (null == response) {
							mHandler.sendEmptyMessage(Constants.DATA_ERROR);
						} else {
							if ("1".equals(response.getResultCode())) {
								mHandler.sendEmptyMessage(Constants.LOAD_DATA);
							} else {
								HttpConstants.errorInfo = response.getErrorMessage();
								mHandler.sendEmptyMessage(Constants.FAIL);
							}
						}
					}
				}
			};

			task.execute("http://wx.portal.example/api/storeInfo?param=" + getJsonString());
		}
	}

	/**
	 * 绑定数据到视图组件。
	 */
	private void loadDataToView() {
		StoreInfoResponseParam param = response.getResponseObject();
		if (param != null) {
			// The intro line shows the stored user name, or the stored mobile number when the name
			// is empty; neither value comes from the response.
			if (TextUtils.isEmpty(SharedPreferencesOper.getString(context, "names"))) {
				textIntroduc.setText(SharedPreferencesOper.getString(context, "mobile"));
			} else {
				textIntroduc.setText(SharedPreferencesOper.getString(context, "names"));
			}
			// TextUtils.isEmpty treats both null and "" as empty, so in either case the owner
			// field falls back to the store's mobile number.
			if (TextUtils.isEmpty(param.getStore_ower())) {
				textShop_owner.setText(param.getMobile_number());
			} else {
				textShop_owner.setText(param.getStore_ower());
			}
			textSCA.setText(param.getHistory_amount());
			texTav_Pnum.setText(param.getAppointment_num());
			textHigh_praise.setText(param.getPopular_rate());
			butCall.setText("联系伙伴(" + param.getMobile_number() + ")");
			{
				// 获得图片的URL
				String imageUrl = "http://wx.portal.example/api/getUserPhoto?photoPath=" + param.getStore_image();
				initImageLoader();
				// The size is taken from the view's current width and height at the moment the
				// data arrives.
				ImageSize imageSize = new ImageSize(touxiangiv.getWidth(), touxiangiv.getHeight());
				imageLoader.loadImage(imageUrl, imageSize, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						super.onLoadingComplete(imageUri, view, loadedImage);
						// loadImage has no target view, so the finished bitmap is handed to the
						// circle view here.
						touxiangiv.setImageRes(loadedImage);
					}
				});
			}
		}

	}

	/**
	 * A Handler built without a Looper binds to the thread that creates the activity, so
	 * handleMessage runs there and can update the views.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constants.LOAD_DATA:
				loadDataToView();
				break;
			case Constants.NET_ERROR:
				ShowMessage.displayToast(AboutStoreAty.this, "网络异常请检测网络!");
				break;
			case Constants.DATA_ERROR:
				ShowMessage.displayToast(AboutStoreAty.this, "数据解析出错!");
				break;
			case Constants.FAIL:
				ShowMessage.displayToast(AboutStoreAty.this, "提示：" + HttpConstants.errorInfo);
				break;
			}
		};
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.butCall:
			// 门店信息未取到时为空，提示格式有误
			final String phone = response == null || response.getResponseObject() == null ? ""
					: response.getResponseObject().getMobile_number();
			if (Utility.isMobileNum(phone)) {
				Dialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("确定联系伙伴吗?")
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								Uri uri = Uri.parse("tel:" + phone);
								// ACTION_CALL places the call directly instead of opening the
								// dialer, and it needs the CALL_PHONE permission.
								Intent intent = new Intent(Intent.ACTION_CALL, uri);
								startActivity(intent);
							}
						}).create();
				// Not cancelable, so the dialog closes only through one of its two buttons.
				dialog.setCancelable(false);
				dialog.show();
			} else {
				ShowMessage.displayToast(AboutStoreAty.this, "电话号码格式有误");
			}

			break;
		default:
			break;
		}
	}

}
