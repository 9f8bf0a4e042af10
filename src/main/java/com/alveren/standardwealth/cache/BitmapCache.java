package com.alveren.standardwealth.cache;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片内存缓存(单例)，以图片地址为键；内存紧张时图片可被回收
 */
public class BitmapCache {

	private static BitmapCache instance;

	private Map<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

	private BitmapCache() {
	}

	public synchronized static BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	public synchronized void addCacheBitmap(Bitmap bitmap, String key) {
		cache.put(key, new SoftReference<Bitmap>(bitmap));
	}

	/**
	 * 缓存中的图片，没有或已被回收时为 null
	 */
	public synchronized Bitmap getBitmap(String key) {
		SoftReference<Bitmap> reference = cache.get(key);
		return reference == null ? null : reference.get();
	}
}
