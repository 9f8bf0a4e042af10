package com.umeng.socialize.bean;

/**
 * Stand-in for the umeng share SDK's com.umeng.socialize.bean.RequestType (a vendor jar no
 * registry serves). Only the value the app uses.
 */
public enum RequestType {
	SOCIAL
}
