package com.alveren.standardwealth.gif;

/**
 * 解码过程中，Gif动画显示方式
 */

public interface GifAction{
	/**
	 * @param parseStatus 解码是否成功，true为成功，false为失败
	 */
	void parseOk(boolean parseStatus, int frameIndex);
}
