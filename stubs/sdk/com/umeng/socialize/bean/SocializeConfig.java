package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

/**
 * Stand-in for the umeng share SDK's com.umeng.socialize.bean.SocializeConfig (a vendor jar no
 * registry serves), reached through UMSocialService.getConfig(). Only the members the app calls.
 */
public class SocializeConfig {

	/**
	 * The stand-in shows no platform panel, so there is nothing to take platforms from.
	 */
	public void removePlatform(SHARE_MEDIA... platforms) {
	}

	/**
	 * No platform is authorized through single sign-on here, so no handler answers a request code.
	 */
	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
