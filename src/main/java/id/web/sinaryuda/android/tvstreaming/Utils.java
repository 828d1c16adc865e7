/*
 * Reports whether the active network is connected, whatever its type or speed; missing network
 * info counts as not connected.
 */
package id.web.sinaryuda.android.tvstreaming;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

	/**
	 * True when the active network is connected
	 * */
	public static boolean cekkoneksi(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
