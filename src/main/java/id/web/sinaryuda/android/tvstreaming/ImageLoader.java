/*
 * Puts images from URLs into ImageViews and keeps the decoded bitmaps in a memory cache keyed by
 * URL. A cached bitmap is shown at once. Otherwise the view is cleared and a download runs on the
 * thread pool. The download caches the bitmap and sets it only if the view still maps to that URL.
 */
package id.web.sinaryuda.android.tvstreaming;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class ImageLoader {

	MemoryCache memoryCache = new MemoryCache();
	// the url each view is to show, so that a recycled row doesn't get an older logo; used on the UI thread only
	private Map<ImageView, String> imageViews = new WeakHashMap<ImageView, String>();

	public void DisplayImage(final String url, final ImageView imageView) {
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageDrawable(null);
		new AsyncTask<String, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(String... urls) {
				Bitmap bitmap = getBitmap(urls[0]);
				if (bitmap != null)
					memoryCache.put(urls[0], bitmap);
				return bitmap;
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// A recycled row may have been given another URL since the download started, so a
				// stale result is dropped, as is a null from a failed fetch.
				if (bitmap != null && url.equals(imageViews.get(imageView)))
					imageView.setImageBitmap(bitmap);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
	}

	private Bitmap getBitmap(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream is = conn.getInputStream();
				return BitmapFactory.decodeStream(is);
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			Log.e(MainActivity.TAG, "Error loading " + url + ": " + e);
			return null;
		}
	}
}
