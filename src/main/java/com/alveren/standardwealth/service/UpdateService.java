package com.alveren.standardwealth.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载新版本安装包：启动时带 "apkUrl"，下载到应用的缓存目录，完成后停止服务
 */
public class UpdateService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		final String apkUrl = intent.getStringExtra("apkUrl");
		new Thread() {
			@Override
			public void run() {
				download(apkUrl);
				stopSelf(startId);
			}
		}.start();
		return START_NOT_STICKY;
	}

	private void download(String apkUrl) {
		InputStream input = null;
		OutputStream output = null;
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL(apkUrl).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(30000);
			if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
				input = con.getInputStream();
				File apk = new File(getCacheDir(), apkUrl.substring(apkUrl.lastIndexOf('/') + 1));
				output = new FileOutputStream(apk);
				byte[] buffer = new byte[1024];
				int count;
				while ((count = input.read(buffer)) != -1) {
					output.write(buffer, 0, count);
				}
				Log.i("UpdateService", "downloaded " + apk.getPath());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (output != null) {
					output.close();
				}
				if (input != null) {
					input.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (con != null) {
				con.disconnect();
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
