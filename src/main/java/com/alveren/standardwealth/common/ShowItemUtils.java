/*
 * Builds a view for one feed item from its text and an attachment that holds lists of images and
 * videos, picking a layout from the total attachment count: zero, one, two, or three and more.
 * Images load through Universal Image Loader, which is configured again on every showItem call,
 * while videos always show a fixed default cover. Tapping an image opens ZoomImageViewAty with
 * every image URL. Tapping a video cover goes through this class's onClick, which reads the path
 * from the view tag and opens VideoViewActivity. The Context from the latest showItem call is held
 * statically and is used by the covers and by all click handlers.
 */
package com.alveren.standardwealth.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.activity.VideoViewActivity;
import com.alveren.standardwealth.activity.ZoomImageViewAty;
import com.alveren.standardwealth.bean.Att1;
import com.alveren.standardwealth.bean.FixArrayList;
import com.alveren.standardwealth.bean.ImgBean;
import com.alveren.standardwealth.bean.VediosBean;
import com.alveren.standardwealth.custlistview.FixHorizontalScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.concurrent.ScheduledExecutorService;

public class ShowItemUtils implements OnClickListener{

	/**
	 * Single shared instance, created lazily by getInstance, so every caller shares the static
	 * context and loader state.
	 */
	private static ShowItemUtils single = null;

	private ShowItemUtils() {
	};

	/**
	 * Overwritten by each showItem call, so a handler that fires later uses the context stored
	 * last, not necessarily the one of its own item.
	 */
	private static Context context;
	private Att1 att;

	public static ShowItemUtils getInstance() {
		if (single == null) {
			single = new ShowItemUtils();
		}
		return single;
	}

	private ScheduledExecutorService scheduledExecutorService;

	/**
	 * Returns the inflated root LinearLayout. A null att counts as zero attachments, so only the
	 * text layout is shown.
	 */
	public View showItem(Context context, Att1 att, String infoTxt) {
		// 保存上下文
		this.context = context;

		// Null or empty text becomes an empty string, so every setText below gets a value.
		if (TextUtils.isEmpty(infoTxt)) {
			infoTxt = "";
		}
		int imgSize = 0;
		int vedioSize = 0;

		// Must come before any displayImage call below, because it assigns the static options and
		// imageLoader that those calls use.
		initImageLoader(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 布局的最根布局
		LinearLayout itemLayout = null;
		// 图片控件
		ImageView imagev;
		// 图片布局
		LinearLayout ll;

		if (att != null) {
			Log.i("TAG", "有" + att.getImgs().size() + "张图片--" + "有"
					+ att.getVedios().size() + "个视频");
			Log.i("TAG", "需要展示的内容是：－》" + infoTxt);
			imgSize = att.getImgs().size();
			vedioSize = att.getVedios().size();
		}

		// Only the combined count picks the layout: for example 1 image plus 1 video gives case 2,
		// and 2 images plus 1 video goes to default.
		switch (imgSize + vedioSize) {
		// 没有传递图片，展示无图片的布局
		case 0:
			itemLayout = (LinearLayout) inflater.inflate(
					R.layout.zero_pic_layout, null);
			TextView zerotv = (TextView) itemLayout.findViewById(R.id.zero_tv);
			zerotv.setText(infoTxt);
			break;
		// 一个文件，展示此布局
		case 1:
			itemLayout = (LinearLayout) inflater.inflate(
					R.layout.one_pic_layout, null);
			TextView onetv = (TextView) itemLayout.findViewById(R.id.one_tv);
			onetv.setText(infoTxt);
			ImageView oneiv = (ImageView) itemLayout.findViewById(R.id.one_iv);
			// 判断，单个文件，是图片，还是视频
			
			if (imgSize == 1) {
				// With one attachment, imgSize 1 means it is the image; otherwise the single item
				// must be a video, which the else branch handles.
				oneiv.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The URL list is rebuilt from att's images on each tap, and no index
						// extra is sent for a single image.
						FixArrayList<String> list = new FixArrayList<String>();
						for (int i = 0; i < att.getImgs().size(); i++) {
							list.add(att.getImgs().get(i).getImgpath());
						}
						if (list != null && list.size() > 0) {
							Intent intent = new Intent(ShowItemUtils.context,
									ZoomImageViewAty.class);
							intent.putStringArrayListExtra("urls", list);
							ShowItemUtils.context.startActivity(intent);
						}
					}
				});
				imageLoader.displayImage(att.getImgs().get(0).getImgpath(), oneiv, options);
			} else {
				// The video path is kept only in the tag, which onClick reads as the URL; the
				// picture itself is the fixed default cover.
				oneiv.setImageBitmap(createVideoThumbnail(att.getVedios()
						.get(0).getVediopath()));
				oneiv.setOnClickListener(this);
				oneiv.setTag(att.getVedios().get(0).getVediopath());
			}
			break;
		// 两个文件，展示此布局
		case 2:
			itemLayout = (LinearLayout) inflater.inflate(
					R.layout.two_pic_layout, null);
			TextView twotv = (TextView) itemLayout.findViewById(R.id.two_tv);
			ImageView twoivleft = (ImageView) itemLayout
					.findViewById(R.id.two_ivleft);
			ImageView twoivright = (ImageView) itemLayout
					.findViewById(R.id.two_ivright);
			twotv.setText(infoTxt);
			if (imgSize == 2) {
				// Each tag holds the image's position as a string, and its handler sends it as the
				// String "index" extra along with all URLs.
				twoivleft.setTag("0");
				twoivright.setTag("1");
				twoivleft.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						FixArrayList<String> list = new FixArrayList<String>();
						for (int i = 0; i < att.getImgs().size(); i++) {
							list.add(att.getImgs().get(i).getImgpath());
						}
						if (list != null && list.size() > 0) {
							Intent intent = new Intent(ShowItemUtils.context,
									ZoomImageViewAty.class);
							intent.putStringArrayListExtra("urls", list);
							intent.putExtra("index", twoivleft.getTag()
									.toString());
							ShowItemUtils.context.startActivity(intent);
						}
					}
				});
				twoivright.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						FixArrayList<String> list = new FixArrayList<String>();
						for (int i = 0; i < att.getImgs().size(); i++) {
							list.add(att.getImgs().get(i).getImgpath());
						}
						if (list != null && list.size() > 0) {
							Intent intent = new Intent(ShowItemUtils.context,
									ZoomImageViewAty.class);
							intent.putStringArrayListExtra("urls", list);
							intent.putExtra("index", twoivright.getTag()
									.toString());
							ShowItemUtils.context.startActivity(intent);
						}
					}
				});
				imageLoader.displayImage(att.getImgs().get(0).getImgpath(), twoivleft, options);
				imageLoader.displayImage(att.getImgs().get(1).getImgpath(), twoivright, options);
			} else if (vedioSize == 2) {
				twoivleft.setImageBitmap(createVideoThumbnail(att.getVedios()
						.get(0).getVediopath()));
				twoivleft.setOnClickListener(this);
				twoivleft.setTag(att.getVedios().get(0).getVediopath());

				twoivright.setOnClickListener(this);
				twoivright.setImageBitmap(createVideoThumbnail(att.getVedios()
						.get(1).getVediopath()));
				twoivright.setTag(att.getVedios().get(1).getVediopath());
			} else if (vedioSize == 1 && imgSize == 1) {
				twoivleft.setTag("0");
				twoivleft.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						FixArrayList<String> list = new FixArrayList<String>();
						for (int i = 0; i < att.getImgs().size(); i++) {
							list.add(att.getImgs().get(i).getImgpath());
						}
						if (list != null && list.size() > 0) {
							Intent intent = new Intent(ShowItemUtils.context,
									ZoomImageViewAty.class);
							intent.putStringArrayListExtra("urls", list);
							intent.putExtra("index", twoivleft.getTag()
									.toString());
							ShowItemUtils.context.startActivity(intent);
						}
					}
				});
				imageLoader.displayImage(att.getImgs().get(0).getImgpath(), twoivleft, options);

				twoivright.setImageBitmap(createVideoThumbnail(att.getVedios()
						.get(0).getVediopath()));
				twoivright.setOnClickListener(this);
				twoivright
						.setTag(att.getVedios().get(0).getVediopath());
			}
			break;
		// 三个或三个以上，展示图片展示的布局
		default:
			itemLayout = (LinearLayout) inflater.inflate(
					R.layout.threeormore_pic_layout, null);
			TextView threetv = (TextView) itemLayout
					.findViewById(R.id.three_tv);
			ll = (LinearLayout) itemLayout.findViewById(R.id.three_ll);
			FixHorizontalScrollView fixHorizontalScrollView=(FixHorizontalScrollView) itemLayout.findViewById(R.id.three_horizontalscrollview);
			// This receives the whole attachment, and the tiles added below get no click listeners
			// of their own.
			fixHorizontalScrollView.setAttr(att);
			
			threetv.setText(infoTxt);
			for (int i = 0; i < imgSize; i++) {
				LinearLayout.LayoutParams lp = null;

				// Tile width is the screen x minus Utility.dp2pxWidthContext(context, 40), divided
				// by three; for example 1080 and 120 give 320 per tile. The -1 height matches the
				// parent.
				lp = new LinearLayout.LayoutParams((Utility.getScreenPoint2(
						context).x - Utility.dp2pxWidthContext(context, 40)) / 3, -1);
				imagev = getImageView(context, inflater);
				// Image tiles are tagged position plus "image", for example "2image", and video
				// tiles are tagged path plus "vedio", so the suffix tells the two kinds apart.
				imagev.setTag(i + "image");
				imagev.setLayoutParams(lp);
				imageLoader.displayImage(att.getImgs().get(i).getImgpath(), imagev, options);
				ll.addView(imagev);
			}
			// Video tiles are added after all image tiles, so they come last in the strip.
			for (int i = 0; i < vedioSize; i++) {
				LinearLayout.LayoutParams lp2 = null;

				lp2 = new LinearLayout.LayoutParams((Utility.getScreenPoint2(
						context).x - Utility.dp2pxWidthContext(context, 40)) / 3, -1);
				imagev = getImageView(context, inflater);

				imagev.setTag(att.getVedios().get(i).getVediopath()
						+ "vedio");
				imagev.setLayoutParams(lp2);
				imagev.setImageBitmap(createVideoThumbnail(att.getVedios()
						.get(i).getVediopath()));
				ll.addView(imagev);
			}

			break;
		}
		return itemLayout;
	}

	/**
	 * 得到视频的封面位图（使用默认封面图）
	 * 
	 * @param filePath
	 * @return
	 */
	private static Bitmap createVideoThumbnail(String filePath) {
		// filePath is not read, so every video gets the same cover, decoded through the static
		// context; showItem must have stored a context first.
		return BitmapFactory.decodeResource(context.getResources(),
				R.drawable.defaultvideocover);
	}

	// 展示图片的配置
	private static DisplayImageOptions options;
	private static ImageLoader imageLoader;

	private static void initImageLoader(Context context) {
		// One failure drawable serves as placeholder, empty-URI image and error image. Results are
		// cached in memory and on disk, and corners are rounded with radius 5.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_full_image_failed)
				.showImageForEmptyUri(R.drawable.ic_full_image_failed)
				.showImageOnFail(R.drawable.ic_full_image_failed)
				.cacheInMemory(true).cacheOnDisc(true)
				.displayer(new RoundedBitmapDisplayer(5)).build();

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	}

	// 获取图片控件
	private static ImageView getImageView(Context context,
			LayoutInflater inflater) {
		ImageView imagev;
		// Inflating with a null parent ignores the item XML's own layout params, so callers set
		// them afterwards.
		imagev = (ImageView) inflater.inflate(R.layout.imageview_item, null);
		return imagev;
	}

	/**
	 * 点击图片或视频跳转
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The tag "pic" opens the image viewer with att's image URLs, and nothing launches when
		// there are none. Any other tag is taken as a video URL, which is what the video tiles
		// store.
		if ("pic".equals(v.getTag().toString())) {
			intent.setClass(context, ZoomImageViewAty.class);
			FixArrayList<String> list = new FixArrayList<String>();
			for (int i = 0; i < att.getImgs().size(); i++) {
				list.add(att.getImgs().get(i).getImgpath());
			}
			if (list != null && list.size() > 0) {
				intent.putStringArrayListExtra("urls", list);
			} else {
				return;
			}
		} else {
			intent.setClass(context, VideoViewActivity.class);
			intent.putExtra("url", v.getTag().toString());
		}
		context.startActivity(intent);
	}

}
