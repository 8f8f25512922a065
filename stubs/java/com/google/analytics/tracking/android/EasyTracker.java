// Stand-in for Google Analytics v3's EasyTracker (not served on Maven Central): one tracker that
// logs, under the tag "EasyTracker", the hits and screen starts and stops it is handed, and sends
// nothing anywhere.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EasyTracker {
	private static final String TAG = "EasyTracker";
	private static EasyTracker instance;

	public static synchronized EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public void send(Map<String, String> hit) {
		Log.i(TAG, "send " + hit);
	}

	public void activityStart(Activity activity) {
		Log.i(TAG, "activityStart " + activity.getClass().getName());
	}

	public void activityStop(Activity activity) {
		Log.i(TAG, "activityStop " + activity.getClass().getName());
	}
}
