/*
 * Returns the current display width in pixels from the context's resources.
 */
package com.qm.gangsdk.ui.utils;

import android.content.Context;

public class ScreenSizeUtil {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
