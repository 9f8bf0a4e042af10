package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the umeng share SDK's com.umeng.socialize.controller.UMSocialService (a vendor jar
 * no registry serves). Nothing leaves the device: instead of the vendor's share panel and
 * platform posts, each openShare and postShare is logged and recorded in {@link #shared} with the
 * content set last, so a run can see what the app asked to share.
 */
public class UMSocialService {

	private final SocializeConfig config = new SocializeConfig();
	private String shareContent;

	/** One entry per share asked for, oldest first: "panel: content" or "PLATFORM: content". */
	public final List<String> shared = new ArrayList<String>();

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void openShare(Activity activity, boolean forceLogin) {
		record("panel");
	}

	/**
	 * Records the post and reports it to the listener as done (200, as the SDK reports success).
	 */
	public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		record(platform.name());
		if (listener != null) {
			listener.onStart();
			listener.onComplete(platform, 200, new SocializeEntity());
		}
	}

	private void record(String where) {
		shared.add(where + ": " + shareContent);
		Log.i("UMSocialService", "share " + where + ": " + shareContent);
	}
}
