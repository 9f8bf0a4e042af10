package com.umeng.socialize.bean;

/**
 * Stand-in for the umeng share SDK's com.umeng.socialize.bean.SocializeEntity (a vendor jar no
 * registry serves). The app only receives it in SnsPostListener.onComplete and reads nothing.
 */
public class SocializeEntity {
}
