package com.alveren.standardwealth.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片工具：共用的内存缓存与图片解码
 */
public class ImageUtil {

	/** 图片内存缓存(以图片地址为键)，各 PageLoader 共用 */
	public static Map<String, SoftReference<Bitmap>> imgCache = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * 按目标宽高缩小采样后解码图片数据；w 或 h 不大于 0 时按原尺寸解码，数据无法解码时为 null
	 */
	public static Bitmap zoomBitmapOptions(byte[] data, int w, int h) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		int sample = 1;
		if (w > 0 && h > 0) {
			sample = Math.max(1, Math.max(opts.outWidth / w, opts.outHeight / h));
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
	}

	/**
	 * 由文件路径解码图片，无法解码时为 null
	 */
	public static Bitmap pathToBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}
}
