/*
 * Loads bitmaps off the UI thread and hands each one to a registered listener together with a
 * caller-supplied position. Every downloadBitmap call starts its own AsyncTask, which first looks
 * in BitmapCache by the full request string and otherwise fetches bytes by HTTP GET and scales
 * them with ImageUtil. Back on the UI thread, a usable bitmap is added to the memory cache, saved
 * as a PNG under external storage and passed to OnGetBitmapListener. The cache flag governs both
 * the lookup and the storing.
 */
package com.alveren.standardwealth.cache;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;

import com.alveren.standardwealth.http.HttpConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownTool {
	
	private String cachdir = "com.lesou.zhuisu/caches";	
	private Activity mActivity;
	
	private boolean cache = true;
	
	
	public ImageDownTool(Activity mActivity){
		this.mActivity = mActivity;
	}
	
	
	private static final String CACHE_FILE_SUFFIX = ".cache";
	
	/**
	 * 开始下载
	 * 
	 * @param url
	 */
	public void downloadBitmap(String url,int width,int height,int position){
		// A null url starts no task, so the listener hears nothing for it.
		if(url!=null){
			BitmapDownloaderTask  mBmpDTask = new BitmapDownloaderTask ();
			mBmpDTask.execute(url,width,height,position);  
		}
	}
	
	
	/* 异步下载 */
	private class BitmapDownloaderTask extends AsyncTask<Object, Void, Bitmap> {
		
		private String url;
		private String replaceUrl;
		private String imgUrl;
		private boolean fromMemory;
		private boolean fromFile;
		private int position;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected Bitmap doInBackground(Object... params) {
			// position is kept in a field because onPostExecute receives only the bitmap but must
			// still pass the position on.
			position = (Integer) params[3];
			return downloadBitmap((String) params[0], (Integer) params[1],(Integer) params[2],(Integer) params[3]);
		}
		
		/**
		 * 从网络下载图片
		 * @param path
		 * @return
		 */
		private Bitmap downloadBitmap(String path,int width,int height,int position) {
		
			this.url = path;
			replaceUrl = convertUrlToFileName(path); 
			imgUrl = path.substring(path.indexOf("|") + 1, path.length());
		
			/* 从内存缓存中获取图片 */
			if (cache) {
				Bitmap recyclebitmap = BitmapCache.getInstance().getBitmap(path);
				if (recyclebitmap != null && !recyclebitmap.isRecycled()) {
					fromMemory = true;
					if (HttpConstants.SYSO)
						System.out.println(" - - - 图片从内存缓存读取成功 - - - ");
					return recyclebitmap;
				}
			}
			
			
			try {
				
				byte[] obj = getByteArray(imgUrl);
				if(obj != null) {
					if(HttpConstants.SYSO)
						System.out.println(" - - - 图片从网络下载 - - - ");
					// Exceptions from fetching or scaling are swallowed below and end as a null
					// result.
					return ImageUtil.zoomBitmapOptions(obj, width, height);
				}
			} catch(Exception e) {
				
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Bitmap bm) {
			if (isCancelled()) {
				bm = null;
			}
			// Null, recycled or cancelled results return here, so the listener is called only with
			// a usable bitmap and not on failure.
			if (bm != null && !bm.isRecycled()) {
			} else
				return;
			
			if (bm != null && cache) {
				if(!fromMemory){
					BitmapCache.getInstance().addCacheBitmap(bm, url);
					if (HttpConstants.SYSO)
						System.out.println(" - - - 图片存入内存缓存成功 - - - ");
				}
				// Memory-cache hits also reach this save, since doInBackground sets only
				// fromMemory.
				if(!fromFile){
					FileUtil.savePNG_After(bm, getDirectory(), replaceUrl);
					if (HttpConstants.SYSO)
						System.out.println(" - - - 图片存入本地缓存成功 - - - ");
				}
			}
			// The listener is used without a null check, so setOnGetBitmapListener must be called
			// before any download delivers a bitmap.
			onGetBitmapListener.dealBitmap(bm,position);
		}
		
	}
	
	private OnGetBitmapListener onGetBitmapListener;
	
	public interface OnGetBitmapListener{
		void dealBitmap(Bitmap bitmap,int position);
	}
	
	/**
	 * 回调监听器
	 */
	public void setOnGetBitmapListener(OnGetBitmapListener onGetBitmapListener){
		this.onGetBitmapListener = onGetBitmapListener;
	}
	
	/**
	 * 拼接缓存文件名称
	 * @param url
	 * @return
	 */
	public String convertUrlToFileName(String url) {
		if (url != null) { 
			/* 替换windows下文件名不支持的字符 */
			char[] invalidateChars = { ':', '/', '\\', '?', '*', '>', '<', '|',
					'\"' };
			for (int index = 0; index < invalidateChars.length; index++) {
				url = url.replace(invalidateChars[index], '!');
			}
			return new StringBuilder(url)
					.append(CACHE_FILE_SUFFIX).toString();
		}
		return null;
	}
	
	
	/**
	 * 获得读写全路径
	 */
	public String getDirectory() {
		String result = "";
		if (getSDPath().equals("")) {
			return result;
		} else {

			result = getSDPath() + "/" + cachdir;

		}
		return result;
	}

	/**
	 * 获取存储卡路径
	 */
	public String getSDPath() {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();// 获取根目录
		}
		if (sdDir != null) {
			return sdDir.toString();
		} else {
			return "";
		}

	}
	
	
	/**
	 * 发送请求
	 * 
	 * @param urlPath
	 * @return 响应数据, 三次请求均失败时为null
	 */
	public static byte[] getByteArray(String urlPath) throws IOException {
		byte[] data = doGet(urlPath);
		// Only a null result, which comes from a non-200 status, is retried, for up to three
		// attempts 200 ms apart; an IOException such as a timeout propagates from whichever
		// attempt throws it.
		if (data == null) {// 如果为null则说明时间已到或请求出错 这里执行重连2次机制
			// 暂时停留200毫秒后再请求
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// 至少请求一次，因为拿到null有可能是超时也有可能是数据真为null
			data = doGet(urlPath);
			if (data == null) {// 如果重新去数据后，数据还为空则有可能是连接真的超时了。需要重新建立连接
				// 暂时停留200毫秒后再请求
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				data = doGet(urlPath);
			}
		}
		return data;
	}

	private static byte[] doGet(String urlPath) throws IOException {
		/* 地址 */
		URL url = new URL(urlPath);
		/* 尝试建立一个http链接 */
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		try {
			/* 设置请求超时(毫秒) */
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			/* 设置请求方式为Get */
			conn.setRequestMethod("GET");
			/* 如果响应码为200则请求成功 */
			byte[] result = null;
			// Any other status leaves result null, and the connection is disconnected in finally
			// on both paths.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				/* 读取流 */
				result = readStream(is);
			}
			return result;
		} finally {
			conn.disconnect();
		}
	}

	public static byte[] readStream(InputStream is) throws IOException {

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while (-1 != (len = is.read(buffer))) {
			bos.write(buffer, 0, len);
		}
		is.close();
		return bos.toByteArray();
	}
	
	public static Bitmap bytesToBitmap(byte[] bytes) {  
	    Bitmap image = null;  
	    // A null array throws inside the try, and undecodable bytes make decodeByteArray return
	    // null, so both cases give null.
	    try {  
	        image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);  
	    } catch (Exception e) {  
	    }  
	    return image;  
	}


	
	
	public boolean isCache() {
		return cache;
	}

	/**
	 * Tasks already running see the change, since each reads the flag when checking memory and
	 * again when storing.
	 */
	public void setCache(boolean cache) {
		this.cache = cache;
	}
}
