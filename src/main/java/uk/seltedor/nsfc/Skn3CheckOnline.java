/*
 * Reaches the connectivity service through the running game activity and reports online only when
 * the active network is connected.
 */
package uk.seltedor.nsfc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks Android whether the device has a network connection.
 */
class Skn3CheckOnline {
	public static boolean IsOnline() {
		ConnectivityManager cm = (ConnectivityManager) BBAndroidGame.AndroidGame().GetActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service or no active network both count as offline.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
