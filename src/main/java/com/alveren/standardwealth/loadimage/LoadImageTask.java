/*
 * Downloads one image with HTTP GET on a background thread and hands the result to a Handler. If
 * the download fails or the server answers with anything but 200, onPostExecute decodes the
 * bundled ic_launcher instead, so a failed download still produces a message. The caller's
 * resultView tag travels in the message data, so one handler can tell which target each image
 * belongs to.
 */
package com.alveren.standardwealth.loadimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alveren.standardwealth.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

	Handler handler;
	String picurl = "";
	Context context;// 这里的context为上下文对象，在构造方法里面需要传入，否则会出现空指针错误。

	private int resultView;

	/**
	 * The imageurl passed here is replaced by the first execute argument when doInBackground runs.
	 */
	LoadImageTask(Context context, String imageurl, Handler hdl, int result) { // 根据不同的控件传入不同的标识号
		this.resultView = result;
		this.handler = hdl;
		this.picurl = imageurl;
		this.context = context;
	}

	@Override
	protected void onPostExecute(Bitmap image) {
		if (image == null) {
			// 如果抓取网络图片返回结果为null,则解码默认图片ic_launcher

			InputStream is = context.getResources().openRawResource(
					R.drawable.ic_launcher);
			try {
				image = BitmapFactory.decodeStream(is);
			} finally {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		Message m = new Message();
		m.what = 0; // 区别不同的Message，进而处理不同的任务
		m.obj = image;
		Bundle b = new Bundle();
		// The handler reads this number back through getData to route the bitmap. The what field
		// is 0 for every message.
		b.putInt("number", resultView);
		m.setData(b);
		handler.sendMessage(m);

	}

	@Override
	protected Bitmap doInBackground(String... params) {
		Bitmap image = null;
		HttpURLConnection conn = null;
		InputStream is = null;
		try {
			picurl = params[0];
			URL url = new URL(picurl);

			conn = (HttpURLConnection) url.openConnection();
			// 加入超时的判断
			conn.setConnectTimeout(10000);
			// 设置请求方法
			conn.setRequestMethod("GET");
			// 是否可以接受消息
			if ("POST".equalsIgnoreCase("GET")) {
				conn.setDoInput(true);
				conn.setDoOutput(true);
			}
			// 显示请求信息。
			System.out.println(picurl + "下载图片结果吗" + conn.getResponseCode());

			// 如果响应码为200，则以流的形式读取Bitmap对象
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				is = conn.getInputStream();
				image = BitmapFactory.decodeStream(is);
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			image = null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return image;
	}

}
