/*
 * Wraps the Gionee ad SDK for the activity from the constructor; that instance also becomes the
 * one getInstance returns. onCreate starts the SDK.
 */
package com.raldador.lib.community;

import android.app.Activity;

import com.gionee.ad.GnAd;

/**
 * JINLI: banner and interstitial ads. bannerShown tells whether the banner is shown.
 */
public class GLibGioneeCommunity extends GLibCommunity {
	/**
	 * Static, so it is shared across instances. It is set right after each show or close call, not
	 * on any SDK result.
	 */
	public static boolean bannerShown = false;
	private static GLibGioneeCommunity instance = null;
	private Activity activity;

	public GLibGioneeCommunity(Activity activity) {
		this.activity = activity;
		instance = this;
	}

	public static GLibGioneeCommunity getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		GnAd.init(activity);
	}

	public void bannerAD() {
		GnAd.showBanner(activity);
		bannerShown = true;
	}

	public void closeBanner() {
		GnAd.closeBanner(activity);
		bannerShown = false;
	}

	public void interstitialAD() {
		GnAd.showInterstitial(activity);
	}
}
