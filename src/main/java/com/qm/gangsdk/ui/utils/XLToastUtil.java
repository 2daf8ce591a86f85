package com.qm.gangsdk.ui.utils;

import android.content.Context;
import android.widget.Toast;

public class XLToastUtil {

	private static Context context;

	/** Handed once by the start, before any toast. */
	public static void init(Context context) {
		// The application context is kept so that the static field never holds an activity.
		XLToastUtil.context = context.getApplicationContext();
	}

	public static void showToastShort(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
