/*
 * Keeps the Activity passed to the constructor; every other field keeps its initial value.
 */
package com.elnezo.administrator.religion;

import android.app.Activity;
import android.telephony.TelephonyManager;

public class NetworkHit {

	private Activity activity;
	private TelephonyManager telephonyManager;
	private String imei = "";
	private boolean permissionGranted = false;
	String loc_Id;
	String fileName;
	private String ip = "";
	String currentDateandTime;

	/**
	 * Stores only the activity reference; the telephony manager and location fields stay null.
	 */
	public NetworkHit(Activity activity) {
		this.activity = activity;

	}

}
