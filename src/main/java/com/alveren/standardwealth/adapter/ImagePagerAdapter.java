/*
 * Shows one zoomable image per URL in a ViewPager, loading each page through the shared Universal
 * Image Loader instance. instantiateItem inflates a page and starts loadImage, whose listener
 * toggles the page's progress bar, progress text, image and retry label by finding them through
 * the image's RelativeLayout parent. Each image is tagged with its URL, and the callbacks act only
 * while the tag still matches the URI they report. setPrimaryItem hands the current page's
 * TouchImageView to ImageShowViewPager so the pager can check zoom state while swiping.
 */
package com.alveren.standardwealth.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.standardwealth.R;
import com.alveren.standardwealth.custlistview.ImageShowViewPager;
import com.alveren.standardwealth.custlistview.Options;
import com.alveren.standardwealth.custlistview.TouchImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.util.ArrayList;

/**
 * Pager adapter that shows zoomable images loaded from URLs.
 * 
 * @See ImageShowViewPager
 * 
 */
public class ImagePagerAdapter extends PagerAdapter {
	private LayoutInflater inflater;
	private Context context;
	private ArrayList<String> imgsUrl;
	/**
	 * ImageLoader.getInstance returns one process-wide loader, so every adapter and other screen
	 * share the same instance.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	private ProgressBar progress;
	private TextView progress_text;
	private TouchImageView full_image;
	private TextView retry;

	/**
	 * init runs with a default configuration each time an adapter is built, before any
	 * displayImage call from loadImage.
	 */
	public ImagePagerAdapter(Context context, ArrayList<String> imgsUrl) {
		this.context = context;
		this.imgsUrl = imgsUrl;
		this.inflater = LayoutInflater.from(context);
		this.options = Options.getListOptions();

		// 创建图片加载之前的配置信息
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// The cast below requires that this adapter is attached to an ImageShowViewPager; any
		// other container throws ClassCastException.
		super.setPrimaryItem(container, position, object);
		/**
		 * Set the current view to ImageShowViewPager because we need its matrix
		 * and etc...to check zoom bounce
		 */
		ImageShowViewPager pager = (ImageShowViewPager) container;
		View v = (View) object;
		pager.mCurrentView = (TouchImageView) v.findViewById(R.id.full_image);
	}

	@Override
	public int getCount() {
		// A null URL list is treated as zero pages instead of failing.
		return imgsUrl == null ? 0 : imgsUrl.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the inflated page view itself as the page key, so identity
		// comparison is enough.
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// The default result is POSITION_UNCHANGED, so notifyDataSetChanged leaves existing pages
		// in place.
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		// The page is inflated without a parent and added to the pager only after loadImage has
		// wired it, so the returned view and the added view are the same object.
		View pView = LayoutInflater.from(context).inflate(
				R.layout.details_imageshow_item, null);
		loadImage(pView, position);
		((ViewPager) view).addView(pView);
		return pView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	/**
	 * 加载图片
	 * 
	 * @param pView
	 * @param position
	 */
	private void loadImage(final View pView, final int position) {
		// These fields are overwritten on every call. They always refer to the page loaded most
		// recently, while onProgressUpdate writes into the progress text of its own page.
		full_image = (TouchImageView) pView.findViewById(R.id.full_image);
		progress_text = (TextView) pView.findViewById(R.id.progress_text);
		progress = (ProgressBar) pView.findViewById(R.id.progress);
		retry = (TextView) pView.findViewById(R.id.retry);
		// The URL tag is what each callback compares against imageUri, so a callback for an older
		// request does nothing once the view has been tagged with a different URL.
		full_image.setTag(imgsUrl.get(position));
		imageLoader.displayImage(imgsUrl.get(position), full_image, options,
				new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
						TouchImageView image = ((TouchImageView) view);
						// While loading, the launcher icon stands in as a placeholder bitmap.
						image.setImageBitmap(BitmapFactory.decodeResource(
								context.getResources(), R.drawable.ic_launcher));
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						TouchImageView mImageShow = ((TouchImageView) view);
						// On failure for the current URL, progress, text and image are hidden and
						// the retry label is shown; clicking it reloads this same page and
						// position.
						if (mImageShow.getTag().equals(imageUri)) {
							((RelativeLayout) view.getParent()).findViewById(
									R.id.progress).setVisibility(View.GONE);
							((RelativeLayout) view.getParent()).findViewById(
									R.id.progress_text).setVisibility(
									View.GONE);
							((RelativeLayout) view.getParent()).findViewById(
									R.id.full_image).setVisibility(View.GONE);
							((RelativeLayout) view.getParent()).findViewById(
									R.id.retry).setVisibility(View.VISIBLE);
							((RelativeLayout) view.getParent()).findViewById(
									R.id.retry).setOnClickListener(
									new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											// Retrying re-runs loadImage on the existing page
											// view, which re-tags the image, reassigns the shared
											// fields and issues a new request.
											loadImage(pView, position);
										}
									});
						}
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						TouchImageView mImageShow = ((TouchImageView) view);
						// On success the image is shown and progress, text and any retry label
						// left from an earlier failure are hidden.
						if (mImageShow.getTag().equals(imageUri)) {
							((RelativeLayout) view.getParent()).findViewById(
									R.id.full_image).setVisibility(
									View.VISIBLE);
							((RelativeLayout) view.getParent()).findViewById(
									R.id.progress).setVisibility(View.GONE);
							((RelativeLayout) view.getParent()).findViewById(
									R.id.progress_text).setVisibility(
									View.GONE);
							((RelativeLayout) view.getParent()).findViewById(
									R.id.retry).setVisibility(View.GONE);
						}
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						TouchImageView mImageShow = ((TouchImageView) view);
						// On cancellation the progress bar and text are hidden and the placeholder
						// is restored; the retry label is not shown.
						if (mImageShow.getTag().equals(imageUri)) {
							((RelativeLayout) view.getParent()).findViewById(
									R.id.progress).setVisibility(View.GONE);
							((TouchImageView) view)
									.setImageBitmap(BitmapFactory
											.decodeResource(
													context.getResources(),
													R.drawable.ic_launcher));
							((RelativeLayout) view.getParent()).findViewById(
									R.id.progress_text).setVisibility(
									View.GONE);
						}
					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view,
							int current, int total) {
						((TextView) pView.findViewById(R.id.progress_text)).setText(Math.round(100.0f * current
								/ total) + "%");
					}
				});
	}
}
