package id.web.sinaryuda.android.tvstreaming;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import android.util.Log;

public class JSONParser {

	/**
	 * GETs the url and gives back its body as a JSONObject; an empty one when the server
	 * can't be reached or the body isn't JSON
	 * */
	public JSONObject getJSONFromUrl(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream is = conn.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = is.read(buffer)) != -1;)
					body.write(buffer, 0, n);
				return new JSONObject(body.toString("UTF-8"));
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			Log.e(MainActivity.TAG, "Error getting " + url + ": " + e);
			return new JSONObject();
		}
	}
}
