/*
 * Loads a picture from a URL on a new background thread and crops it to a circle. The drawable is
 * handed back to the view on its UI thread.
 */
package com.qm.gangsdk.ui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageLoadUtil {

	/** Loads url (http, https or file) off the main thread and shows it round; on failure, nothing. */
	public static void loadRoundImage(final ImageView imageView, final String url) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap;
				// try-with-resources closes the stream on every path, and a bad URL or failed read
				// is swallowed, leaving the view as it was.
				try (InputStream in = new URL(url).openStream()) {
					bitmap = BitmapFactory.decodeStream(in);
				} catch (Exception e) {
					return;
				}
				if (bitmap == null) {
					return;
				}
				final RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
				drawable.setCircular(true);
				// Views may only be touched on the UI thread, so setImageDrawable is posted rather
				// than called here.
				imageView.post(new Runnable() {
					@Override
					public void run() {
						imageView.setImageDrawable(drawable);
					}
				});
			}
		}).start();
	}
}
