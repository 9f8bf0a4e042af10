/*
 * Application class that installs a crash handler at startup and keeps a registry of activities,
 * both in the order they were added and by name. Callers use it to finish all of them, to finish
 * back to a named one, or to finish one by name.
 */
package com.alveren.standardwealth.common;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SysAppLication extends Application {
	public List<Activity> mList = new LinkedList<Activity>();
	public Map<String, Activity> mapList = new HashMap<String, Activity>();

	public static SysAppLication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		 CrashHandler crashHandler = CrashHandler.getInstance();
	     crashHandler.init(getApplicationContext());
	}

	/**
	 * Returns the static instance and constructs a plain object with new if none is stored.
	 */
	public synchronized static SysAppLication getInstance() {
		if (null == instance) {
			instance = new SysAppLication();
		}
		return instance;
	}

	public void addActivity(Activity activity, String Activityname) {
		mList.add(activity);
		mapList.put(Activityname, activity);
	}

	public void exit() {
		// System.exit in finally ends the process whether or not finishing an activity throws.
		try {
			for (Activity activity : mList) {
				if (activity != null)
					activity.finish();
			}
		} catch (Exception e) {
			System.exit(0);
		} finally {
			System.exit(0);
		}
		mList.clear();
	}

	public void Return_to_location(String NameActivity) {
		Activity sp = (Activity) mapList.get(NameActivity);
		if (mList.contains(sp)) {
			// Walks down from the newest entry, finishing and removing each one until it reaches
			// the named activity; index 0 is never visited.
			for (int i = mList.size() - 1; i > 0; i--) {

				Activity ac = mList.get(i);
				if (ac == sp) {
					break;
				} else {
					mList.remove(ac);
					ac.finish();
				}
			}
		}
	}

	/**
	 * The name stays in mapList after the activity is finished and removed.
	 */
	public void removeactivity(String NameActivity) {
		Activity sp = (Activity) mapList.get(NameActivity);
		if (null != sp)
			sp.finish();
		if (mList.contains(sp)) {
			mList.remove(sp);
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.gc();
	}

}
