/*
 * Shows a Baidu banner on the stored activity and opens more games through the telecom community
 * SDK. The constructor publishes the newest instance for getInstance, which returns null before
 * any instance is constructed. init only swaps the activity. Each openBanner call adds another
 * AdView.
 */
package com.raldador.lib.community;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.egame.terminal.sdk.EgameCommunity;

import com.baidu.mobads.AdView;

/**
 * CHINATELECOM: an ad banner at the given gravity, more games through the carrier's community SDK.
 */
public class GLibCtCommunity extends GLibCommunity {
	private static GLibCtCommunity instance = null;
	private Activity activity;

	public GLibCtCommunity(Activity activity) {
		this.activity = activity;
		instance = this;
	}

	public static GLibCtCommunity getInstance() {
		return instance;
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	public void openBanner(int gravity) {
		activity.addContentView(new AdView(activity), new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
	}

	@Override
	public void openMoreGames() {
		EgameCommunity.openMoreGames(activity);
	}
}
