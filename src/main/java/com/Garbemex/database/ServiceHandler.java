/*
 * Reports connectivity through the system ConnectivityManager.
 */
package com.Garbemex.database;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class ServiceHandler {

	private Context context;

	public ServiceHandler(Context context) {
		this.context = context;
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// No active network gives null and counts as offline, and so does a network that is
		// present but not connected.
		return netInfo != null && netInfo.isConnected();
	}
}
