package com.umeng.socialize.sso;

import android.content.Intent;

/**
 * Stand-in for the umeng share SDK's com.umeng.socialize.sso.UMSsoHandler (a vendor jar no
 * registry serves): hands an activity result back to a platform's single sign-on.
 */
public abstract class UMSsoHandler {

	public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
