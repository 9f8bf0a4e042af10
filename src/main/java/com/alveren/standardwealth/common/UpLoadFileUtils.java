/*
 * Sends an input stream as the body of an HTTP POST and returns the response body as text.
 */
package com.alveren.standardwealth.common;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class UpLoadFileUtils {
	/**
	 * Returns the UTF-8 body only for status 200. Any other status, or an IOException, yields an
	 * empty string. A negative contentLength marks the body length as unknown.
	 */
	public static String sendPost(String url, InputStream instream,
			long contentLength) {
		String returnString = "";
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost post = new HttpPost(url);

		InputStreamEntity isEntity = new InputStreamEntity(instream,
				contentLength);
		post.setEntity(isEntity);

		try {
			HttpResponse httpResponse = httpClient.execute(post);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = httpResponse.getEntity();
				returnString = EntityUtils.toString(entity, "UTF-8");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The client is shut down, closing all of its connections.
			httpClient.getConnectionManager().shutdown();
		}
		Log.i("TAG", "returnString:" + returnString);
		return returnString;
	}
}
