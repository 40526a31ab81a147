// Stand-in for a channel SDK's AotterSDK (not the vendor's code): lets the game's calls run here.
package com.aotter.tpx;

import android.app.Activity;

// Ads: nothing is shown.
public class AotterSDK {

	public static void init(SDKParams params, Activity activity) {
	}

	public static void setSdkLicence(String licence) {
	}

	public static void setSpeedPhoneEnable(boolean b, Activity activity) {
	}

	public static void setPauseADEnable(boolean b, Activity activity) {
	}

	public static void setDialogEnable(boolean ad, boolean exitQr, Activity activity) {
	}

	public static void startPongAry(Activity activity) {
	}
}
