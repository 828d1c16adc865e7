/*
 * Decides from the active network whether streaming can be expected to run well. No network, or
 * one that is not connected, counts as slow. Wi-Fi and Ethernet count as fast. A mobile network
 * counts as fast unless its subtype is unknown or one of the older listed types.
 */
package id.web.sinaryuda.android.tvstreaming;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class Connectivity {

	/**
	 * True when connected on a fast network: Wi-Fi, Ethernet, or a mobile network of 3G or better
	 * */
	public static boolean isConnectedFast(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected())
			return false;
		switch (info.getType()) {
		case ConnectivityManager.TYPE_WIFI:
		case ConnectivityManager.TYPE_ETHERNET:
			return true;
		case ConnectivityManager.TYPE_MOBILE:
			switch (info.getSubtype()) {
			case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
			case TelephonyManager.NETWORK_TYPE_GSM:
				return false;
			// Any mobile subtype not listed, such as LTE or HSPA, counts as fast, so newer types
			// need no change here.
			default:
				return true;
			}
		default:
			return false;
		}
	}
}
