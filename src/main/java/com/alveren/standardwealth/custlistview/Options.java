package com.alveren.standardwealth.custlistview;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载(ImageLoader)的显示参数
 */
public class Options {

	/** 列表/大图用：内存和磁盘都缓存 */
	public static DisplayImageOptions getListOptions() {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}
}
