package com.alveren.standardwealth.cache;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件缓存工具
 */
public class FileUtil {

	/** 图片文件缓存目录(与 ImageDownTool 写入的目录相同) */
	public static String fileRoot = Environment.getExternalStorageDirectory() + "/com.lesou.zhuisu/caches";

	/**
	 * 由图片地址得到缓存文件名：替换文件名不支持的字符，加 .cache 后缀
	 */
	public static String convertUrlToFileName(String url) {
		if (url == null) {
			return null;
		}
		char[] invalidateChars = { ':', '/', '\\', '?', '*', '>', '<', '|', '\"' };
		for (int index = 0; index < invalidateChars.length; index++) {
			url = url.replace(invalidateChars[index], '!');
		}
		return url + ".cache";
	}

	/**
	 * 把图片以 PNG 格式存入 dir 目录下的 fileName 文件，目录不存在时先创建
	 */
	public static void savePNG_After(Bitmap bitmap, String dir, String fileName) {
		File folder = new File(dir);
		if (!folder.isDirectory()) {
			folder.mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(new File(folder, fileName));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
