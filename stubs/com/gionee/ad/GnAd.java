// Stand-in for a channel SDK's ad calls (not the vendor's code): ads show nothing here.
package com.gionee.ad;

import android.app.Activity;

public class GnAd {

	public static void init(Activity activity) {
	}

	public static void showBanner(Activity activity) {
	}

	public static void closeBanner(Activity activity) {
	}

	public static void showInterstitial(Activity activity) {
	}
}
