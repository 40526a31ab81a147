/*
 * Shows a Baidu ad banner on the activity stored by init, through a lazily created shared
 * instance. openBanner builds a new AdView and lays it over the content at the gravity passed in,
 * full width and with wrapped height.
 */
package com.raldador.lib;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.AdView;
import com.raldador.lib.community.GLibCommunity;

/**
 * Baidu mobads: a banner at the given gravity. Exit is the generic dialog of GLibCommunity.
 */
public class GLibBDuMobAdCommunity extends GLibCommunity {
	private static GLibBDuMobAdCommunity instance = null;
	private Activity activity;

	public static GLibBDuMobAdCommunity getInstance() {
		if (instance == null) {
			instance = new GLibBDuMobAdCommunity();
		}
		return instance;
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Needs init first. Each call adds another AdView, and none is removed here.
	 */
	public void openBanner(int gravity) {
		AdView adView = new AdView(activity);
		activity.addContentView(adView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
	}
}
