/*
 * Loads images over HTTP for list and pager adapters, backed by a soft-reference map shared
 * through ImageUtil.imgCache. Each load method first checks that map synchronously and returns a
 * live, unrecycled bitmap at once. On a miss it returns null, downloads on a three-thread pool,
 * scales the bytes with ImageUtil.zoomBitmapOptions and hands the result to a Handler, which
 * writes it into the row map at the given position. The byte fetch goes through doImageHttp and
 * readStream, and other helpers read a file cache or recycle and evict an entry.
 */
package com.alveren.standardwealth.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.widget.BaseAdapter;

import com.alveren.standardwealth.http.HttpConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * http加载图片优化类
 */
public class PageLoader {

	// 执行器(线程池)
	private ExecutorService executorService = null;

	// 缓存文件
	private BitmapCache mCache = null;

	// 内存缓存
	private SoftReference<Bitmap> mSoftReference = null;
	// 缓存集合
	private Map<String, SoftReference<Bitmap>> imgCache = null;
	// 获得的图片数据大小
	private int downloadSize = 0;

	/**
	 * Stored here, but not read by any shown method.
	 */
	private Context mContext;

	// 图片圆角比例(默认：5)
	private float roundPx = 5;

	/**
	 * 绑定内存
	 */
	public PageLoader(Context context) {
		// The pool is per instance, so at most three downloads from this loader run at once and
		// later submissions queue.
		super();
		// 多线程
		executorService = Executors.newFixedThreadPool(3);
		mContext = context;
		// The same static map that recyleBitmap edits, so an entry evicted or recycled there is
		// seen here too.
		imgCache = ImageUtil.imgCache;
		mCache = BitmapCache.getInstance();
	}

	public int getDownloadSize() {
		return downloadSize;
	}

	public void setDownloadSize(int downloadSize) {
		this.downloadSize = downloadSize;
	}

	/**
	 * 图片圆角比例
	 */
	public float getRoundPx() {
		return roundPx;
	}

	public void setRoundPx(float roundPx) {
		this.roundPx = roundPx;
	}

	/**
	 * Returns the cached bitmap right away, or null when the download has been queued. The result
	 * arrives later on the thread that called this method, because the Handler below is bound to
	 * that thread's Looper. That thread therefore needs a Looper, usually the UI thread.
	 */
	public Bitmap loadBitmap(final String url, final int w, final int h, final BaseAdapter mSimpleAdapter,
			final ArrayList<Map<String, Object>> list, final int position, final int what, final int defaultImg) {

		if (url == null) {
			return null;
		}

		// 先从缓存中取
		String keyUrl = url;
		FileUtil.convertUrlToFileName(keyUrl);

		// The lookup key is url exactly as passed, including any prefix before the "|" separator.
		if (imgCache.containsKey(keyUrl)) {
			if (HttpConstants.SYSO) {
				System.out.println(" - - - - 图片地址已经在缓存中存在 ");
			}
			mSoftReference = imgCache.get(keyUrl);
			// A cleared soft reference or a recycled bitmap counts as a miss, and the entry is
			// dropped so the image is downloaded again.
			if (mSoftReference.get() != null && !mSoftReference.get().isRecycled()) {
				if (HttpConstants.SYSO) {
					System.out.println(" - - - - 在缓存中获得图片成功");
				}
				return mSoftReference.get();
			} else {
				if (HttpConstants.SYSO) {
					System.out.println(" - - - - 在缓存中获得图片失败");
				}
				imgCache.remove(keyUrl);
			}
		}

		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The what value chooses which row key receives the image: 1 sets "img", 2 sets
				// "img2" and 3 sets "img_broadcast". Any other value is ignored.
				switch (msg.what) {
				case 1:
					// The guard drops results for rows that no longer exist, for example after the
					// list shrank while the download ran.
					if (list.size() > position) {
						Bitmap bmp = (Bitmap) msg.obj;
						if(bmp!=null){
							list.get(position).put("img", bmp);
						}else{
							//默认占位图
							list.get(position).put("img", defaultImg);
						}
						mSimpleAdapter.notifyDataSetChanged();
					}
					break;
				case 2:
					if (list.size() > position) {
						Bitmap bmp = (Bitmap) msg.obj;
						if(bmp!=null){
							list.get(position).put("img2", bmp);
						}else{
							//默认占位图
							list.get((position)).put("img2",defaultImg);	
						}
						mSimpleAdapter.notifyDataSetChanged();
					}
					break;
				case 3:
					if (list.size() > position) {
						// Unlike cases 1 and 2, a null result is stored as is, with no
						// placeholder.
						list.get((position)).put("img_broadcast", msg.obj);
						mSimpleAdapter.notifyDataSetChanged();
					}
					break;

				default:
					break;
				}
			}
		};

		executorService.submit(new Runnable() {
			public void run() {
				Bitmap bitmap = null;

				// 从url中解析出图片地址
				String imgUrl = url.substring(url.indexOf("|") + 1, url.length());

				if (imgUrl != null) {
					bitmap = down(imgUrl, w, h);
				}

				// This message is always sent, even when bitmap is null, so the handler can put
				// the placeholder in place.
				Message msg = handler.obtainMessage(what, bitmap);
				handler.sendMessage(msg);
			}

			// Returns null when the download fails or when the bytes cannot be decoded and scaled
			// to w by h.
			private Bitmap down(String imgUrl, int w, int h) {
				Bitmap bitmap = null;
				byte[] data = loadImageDataFromUrl(imgUrl);
				if (data != null) {
					bitmap = ImageUtil.zoomBitmapOptions(data, w, h);
					if (bitmap == null) {
						bitmap = null;
					}
				} else {
					bitmap = null;
				}
				return bitmap;
			}

		});

		return null;
	}

	/**
	 * 异步下载图片
	 */
	public Bitmap loadPagerBitmap(final String url, final int w, final int h, final PagerAdapter mPagerAdapter,
			final List<Map<String, Object>> listRec_Bottom, final int position, final int what, final int defaultImg,
			final Handler Phandler) {

		if (url == null) {
			return null;
		}

		// 先从缓存中取
		String keyUrl = url;
		FileUtil.convertUrlToFileName(keyUrl);

		if (imgCache.containsKey(keyUrl)) {
			if (HttpConstants.SYSO) {
				System.out.println(" - - - - 图片地址已经在缓存中存在 ");
			}
			mSoftReference = imgCache.get(keyUrl);
			if (mSoftReference.get() != null && !mSoftReference.get().isRecycled()) {
				if (HttpConstants.SYSO) {
					System.out.println(" - - - - 在缓存中获得图片成功");
				}
				return mSoftReference.get();
			} else {
				if (HttpConstants.SYSO) {
					System.out.println(" - - - - 在缓存中获得图片失败");
				}
				imgCache.remove(keyUrl);
			}
		}

		executorService.submit(new Runnable() {
			public void run() {
				Bitmap bitmap = null;

				// 从url中解析出图片地址
				String imgUrl = url.substring(url.indexOf("|") + 1, url.length());

				if (imgUrl != null) {
					System.out.println("准备下载。。。。。。");
					bitmap = down(imgUrl, w, h);
					System.out.println(bitmap);
				}
				final Bitmap result = bitmap;
				// Runs on Phandler's thread before Phandler is notified; positions past the end of
				// listRec_Bottom are skipped, and a null bitmap is stored too.
				Phandler.post(new Runnable() {
					public void run() {
						if (listRec_Bottom.size() > position) {
							listRec_Bottom.get(position).put("img", result);
						}
						// After the row is updated, the caller's handler receives the same bitmap
						// under what, so it can refresh its own views.
						Message msg = Phandler.obtainMessage(what, result);
						Phandler.sendMessage(msg);
					}
				});
			}

			private Bitmap down(String imgUrl, int w, int h) {
				Bitmap bitmap = null;
				byte[] data = loadImageDataFromUrl(imgUrl);
				if (data != null) {
					bitmap = ImageUtil.zoomBitmapOptions(data, w, h);
					if (bitmap == null) {
						bitmap = null;
					}
				} else {
					bitmap = null;
				}
				return bitmap;
			}

		});
		return null;
	}

	/**
	 * 是否是文件缓存
	 * 
	 * @param replaceUrl
	 * @param url
	 * @return
	 */
	public Bitmap isFileCache(String replaceUrl, String url) {

		Bitmap bitmap = null;
		// Creates the cache root directory first if it does not yet exist.
		File file = new File(FileUtil.fileRoot);// 该路径下的目录试一下能否创建
		if (!file.isDirectory()) {
			file.mkdirs();
		}
		File file1 = new File(FileUtil.fileRoot + "/" + replaceUrl);
		if (file1.isFile()) {
			bitmap = ImageUtil.pathToBitmap(FileUtil.fileRoot + "/" + replaceUrl);
			imgCache.put(url, new SoftReference<Bitmap>(bitmap));
		} else {
			bitmap = null;
		}
		return bitmap;
	}

	/***
	 * 从网络上读取图片
	 * 
	 * @param imgUrl
	 * @return
	 */
	private Bitmap loadImageFromUrl(String imgUrl) {
		Bitmap bitmap = null;
		boolean flag = false; // catch flag
		InputStream is = null;
		try {
			byte[] data = doImageHttp(imgUrl);
			if (data != null) {
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				if (HttpConstants.SYSO) {
					System.out.println(" - - - - 下载成功 - - - - " + imgUrl);
				}
			} else {
				// 图片下载失败
				if (HttpConstants.SYSO) {
					System.out.println(" - - - - 下载失败 - - - - " + imgUrl);
				}
			}
		} finally {
			if (flag) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return bitmap;
	}

	/**
	 * 从网络上读取图片 返回：字节数组
	 * 
	 * @param imgUrl
	 * @return
	 */
	public byte[] loadImageDataFromUrl(String imgUrl) {
		byte[] data = null;
		boolean flag = false; // catch flag
		InputStream is = null;
		try {
			data = doImageHttp(imgUrl);
			if (data != null) {
				if (HttpConstants.SYSO) {
					System.out.println(" - - - - 下载成功 - - - - " + imgUrl);
				}
			} else {
				// 图片下载失败
				if (HttpConstants.SYSO) {
					System.out.println(" - - - - 下载失败 - - - - " + imgUrl);
				}
			}
		} finally {
			if (flag) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return data;
	}

	/***
	 * 从缓存中拿数据
	 * 
	 * @param url
	 * @return
	 */
	public Bitmap getImageFromCache(String url) {
		if (url == null) {
			return null;
		}
		// 先从缓存中取
		String keyUrl = url;
		FileUtil.convertUrlToFileName(keyUrl);

		if (imgCache.containsKey(keyUrl)) {
			if (HttpConstants.SYSO) {
				System.out.println(" - - - - 图片地址已经在缓存中存在 ");
			}
			mSoftReference = imgCache.get(keyUrl);
			if (mSoftReference.get() != null && !mSoftReference.get().isRecycled()) {
				if (HttpConstants.SYSO) {
					System.out.println(" - - - - 在内存缓存中获得图片成功");
				}
				return mSoftReference.get();
			} else {
				if (HttpConstants.SYSO) {
					System.out.println(" - - - - 在内存缓存中获得图片失败");
				}
				// 软引用已经被释放 删除
				imgCache.remove(keyUrl);
			}
		}
		return null;
	}

	/**
	 * 判断缓存中是否有该缓存
	 * 
	 * @return
	 */
	public Bitmap cachCantains(String imgUrl) {
		if (imgCache.containsKey(imgUrl)) {
			mSoftReference = imgCache.get(imgUrl);
			if (mSoftReference.get() != null) {
				return mSoftReference.get();
			}
			// 该缓存已经被回收了
			else {
				imgCache.remove(imgUrl);
				return null;
			}
		} else {
			// 在当前不存在该缓存
			return null;
		}
	}

	/**
	 * Static so callers can free an image without a loader instance. The bitmap is recycled before
	 * removal, and the entry is removed whether or not its reference was still live.
	 */
	public static void recyleBitmap(String imgUrl) {
		Map<String, SoftReference<Bitmap>> imgCache = ImageUtil.imgCache;
		if (imgCache.containsKey(imgUrl)) {
			SoftReference<Bitmap> mSoftReference = imgCache.get(imgUrl);
			if (mSoftReference.get() != null) {
				Bitmap bitmap = mSoftReference.get();
				if (bitmap != null && !bitmap.isRecycled()) {
					// A recycled bitmap can no longer be drawn, so this must only run once no view
					// still shows it.
					bitmap.recycle();
				}
				imgCache.remove(imgUrl);
			} else {
				// 该缓存已经被回收了
				imgCache.remove(imgUrl);
			}
		}
	}

	/**
	 * 对图片进行http网络请求
	 * 
	 * @param url
	 * @return
	 */
	private byte[] doImageHttp(String url) {

		// connection timeout.
		final int CONNECTION_TIMEOUT = 60000;

		// socket timeout.
		final int SO_TIMEOUT = 60000;

		HttpClient httpClient = null;
		try {
			httpClient = getHttpClient(CONNECTION_TIMEOUT, SO_TIMEOUT);

			HttpUriRequest httpRequest = new HttpGet(url);
			HttpResponse response = httpClient.execute(httpRequest);
	
			if (response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
				HttpEntity httpResponseEntity = response.getEntity();
				InputStream is = httpResponseEntity.getContent();
				// The return value is computed, and the body fully read, before the finally block
				// shuts the connection manager down.
				return readStream(is); // 得到图片数据
			}

		} catch (Exception e) {
			// 网络异常
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return null;
	}

	/**
	 * 按超时设置取得HttpClient
	 * 
	 * @param connectionTimeout
	 * @param socketTimeout
	 * @return
	 * @throws MalformedURLException
	 * @throws IOException
	 */
	private HttpClient getHttpClient(int connectionTimeout, int socketTimeout) throws MalformedURLException, IOException {

		HttpParams httpParameters = new BasicHttpParams();

		// Set the timeout in milliseconds until a connection is established.
		HttpConnectionParams.setConnectionTimeout(httpParameters, connectionTimeout);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);

		HttpClient httpClient = new DefaultHttpClient(httpParameters);

		return httpClient;
	}

	/**
	 * 发送请求取得文件
	 * 
	 * @param path
	 * @return
	 * @throws IOException
	 */
	private byte[] getByteArray(String path) throws IOException {
		byte[] data = doGet(path);
		if (data == null) { // 重试
			data = doGet(path);
			if (data == null) {
				data = doGet(path);
			}
		}
		return data;
	}

	private byte[] doGet(String path) throws IOException {
		byte[] bytes = null;

		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// Only the connect timeout is set here, at 5000 ms. No read timeout is set.
		conn.setConnectTimeout(5 * 1000);
		conn.setRequestMethod("GET");
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
			InputStream is = conn.getInputStream();
			bytes = readStream(is);
		}
		// 没有响应
		else {
			bytes = null;
		}

		return bytes;
	}

	/**
	 * 讲流转换成byte[] 每次读1024个字节
	 * 
	 * @param is
	 * @return
	 * @throws IOException
	 */
	private byte[] readStream(InputStream is) throws IOException {
		// Copies the stream in chunks of up to 1024 bytes until read returns -1. A 2500-byte body
		// might arrive as 1024, 1024 and 452. The stream is closed even if a read throws.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte buffer[] = new byte[1024];
		int len = 0;
		try {
			while ((len = is.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
		} finally {
			is.close();
		}
		return bos.toByteArray();
	}

}
