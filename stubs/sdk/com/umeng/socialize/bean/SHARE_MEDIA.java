package com.umeng.socialize.bean;

/**
 * Stand-in for the umeng share SDK's com.umeng.socialize.bean.SHARE_MEDIA (a vendor jar no
 * registry serves): the share platforms the app names.
 */
public enum SHARE_MEDIA {
	WEIXIN, QQ, QZONE, TENCENT, RENREN, DOUBAN, FACEBOOK
}
