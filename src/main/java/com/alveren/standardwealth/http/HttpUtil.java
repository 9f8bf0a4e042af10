package com.alveren.standardwealth.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Static helpers that fetch a response body over HTTP as a String or byte array. Failures come
 * back as null, not as an exception.
 */
public class HttpUtil {
	public static final int HTTP_OK = 200;

	/**
	 * <p>
	 * thisFun:doWrapedHttp 从网络获取数据方法
	 * </p>
	 * <p>
	 * 一个参数时用Get方式, 两个参数时用Post方式, 否则返回"0"
	 * </p>
	 */
	public static String doWrapedHttp(Context context, String... value) {
		String result = "";
		// Zero or more than two arguments yield "0". One argument is a GET URL; two are a POST URL
		// and its body.
		if ((value.length < 1) || (value.length > 2)) {
			result = "0";
		} else {
			if (value.length == 1) {
				result = HttpGet(value[0]);
			} else if (value.length == 2) {
				// An empty body yields "0" without any request being sent. A null body throws
				// NullPointerException here.
				if (!value[1].equals("")) {
					result = HttpPost(value[0], value[1]);
				} else {
					result = "0";
				}
			}
		}
		return result;
	}

	/**
	 * <p>
	 * thisFun:HttpGet Get方式从网络获取数据
	 * </p>
	 * <p>
	 * Method:HttpGet
	 * </p>
	 */
	public static String HttpGet(String url) {
		String byData = null;
		// A non-200 reply makes getByteArray return null, and new String(null) then throws. Both
		// that and I/O errors are caught, so the caller gets null.
		try {
			// Bytes are decoded with the platform default charset.
			byData = new String(getByteArray(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return byData;
	}

	/**
	 * <p>
	 * thisFun:HttpPost
	 * </p>
	 * <p>
	 * comment:Post方式从网络获取数据
	 * </p>
	 * <p>
	 * Method:HttpPost
	 * </p>
	 */
	public static String HttpPost(String url, String parValue) {
		String byData = null;
		try {
			// post wraps its errors in RuntimeException, and they are caught here as well, so any
			// failure or non-200 reply yields null.
			byData = new String(postByteArray(url, parValue));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return byData;
	}

	private static String realDo(String url, String request) throws Exception {
		return new String(getByteArray(url));
	}

	/**
	 * <p>
	 * thisFun:getByteArray Get 方式
	 * </p>
	 * <p>
	 * Method:getByteArray
	 * </p>
	 * 
	 * @throws IOException
	 */
	public static byte[] getByteArray(String path) throws IOException {
		byte[] data = null;
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		try {
			conn.setDoOutput(false);// 不需要输出
			// HttpConstants values are in seconds; for example, 10 becomes 10000 ms.
			conn.setConnectTimeout(HttpConstants.ConnectTimeout * 1000); // 连接超时时间
			conn.setReadTimeout(HttpConstants.ReadTimeout * 1000); // 读取超时时间
			conn.setRequestMethod("GET");
			if ("POST".equalsIgnoreCase("GET")) {
				conn.setDoInput(true);
				conn.setDoOutput(true);
			}
			// For any status other than 200 the body is not read and null is returned.
			if (conn.getResponseCode() == HTTP_OK) {// 返回码 200
				InputStream is = conn.getInputStream();
				data = readStream(is);
			}
		} finally {
			conn.disconnect();
		}
		return data;
	}

	/**
	 * <p>
	 * thisFun:postByteArray Post方式
	 * </p>
	 * <p>
	 * Method:postByteArray
	 * </p>
	 * 
	 * @throws IOException
	 */
	public static byte[] postByteArray(String path, String Value)
			throws IOException {
		// Building the URL first makes a malformed path throw MalformedURLException before any
		// request.
		URL url = new URL(path);
		byte[] data = null;
		String strurl = url.toString();
		data = post(getData(Value), strurl);
		return data;
	}

	/**
	 * <p>
	 * thisFun:getData
	 * </p>
	 * <p>
	 * comment:获取发送到服务器的数据 (UTF-8)
	 * </p>
	 * <p>
	 * Method:getData
	 * </p>
	 */
	public static byte[] getData(String buff) {
		byte[] bytes = null;
		try {
			bytes = buff.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return bytes;
	}

	public static byte[] post(byte[] paramArrayOfByte, String http) {
		byte[] byData = null;
		ByteArrayEntity arrayEntity = new ByteArrayEntity(paramArrayOfByte);
		// The UTF-8 body is sent as raw octet-stream, not as form fields.
		arrayEntity.setContentType("application/octet-stream");
		HttpPost httpPost = new HttpPost(http);
		httpPost.setEntity(arrayEntity);
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = client.execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() == HTTP_OK) {
				// 返回码 200
				InputStream is = httpResponse.getEntity().getContent();
				byData = readStream(is);
			}
			return byData;
		} catch (Exception e) {
			// Checked errors become unchecked here, so callers that do not catch Exception will
			// crash.
			throw new RuntimeException(e);
		} finally {
			client.getConnectionManager().shutdown();
		}
	}

	/**
	 * <p>
	 * thisFun:readStream 从输入流中获取返回的byte数组
	 * </p>
	 * <p>
	 * Method:readStream
	 * </p>
	 * 
	 * @throws IOException
	 */
	public static byte[] readStream(InputStream inStream) throws IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		// Reads 1 KB at a time until end of stream. An empty stream gives an empty array. The
		// stream is always closed, even if a read fails.
		try {
			while (-1 != (len = inStream.read(buffer))) {
				outStream.write(buffer, 0, len);
			}
		} finally {
			inStream.close();
		}
		return outStream.toByteArray();
	}

}
