package com.alveren.standardwealth.gif;

import android.graphics.Bitmap;

/**
 * Gif动画帧
 */
public class GifFrame{
	/**
	 * 构造方法
	 * @param im 该帧的图像
	 * @param del 该帧延迟时间
	 */
	public GifFrame(Bitmap im, int del){
		image = im;
		delay = del;
		nextFrame = null;
	}
	public Bitmap image;	// 帧图像
	public int delay;	// 显示延迟
	public GifFrame nextFrame;	// 下一帧
}
