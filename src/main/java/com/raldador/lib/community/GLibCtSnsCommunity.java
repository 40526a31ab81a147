/*
 * Telecom SNS community. The constructor publishes the newest instance for getInstance, which is
 * null until then. init swaps the activity and starts EgameCommunity. Banner, score and more-games
 * calls pass straight to that SDK, and a score goes as its id and value pair.
 */
package com.raldador.lib.community;

import android.app.Activity;

import cn.egame.terminal.sdk.EgameCommunity;

/**
 * CHINATELECOM_SNS: banner, scores and more games through the carrier's community SDK.
 */
public class GLibCtSnsCommunity extends GLibCommunity {
	private static GLibCtSnsCommunity instance = null;
	private Activity activity;

	public GLibCtSnsCommunity(Activity activity) {
		this.activity = activity;
		instance = this;
	}

	public static GLibCtSnsCommunity getInstance() {
		return instance;
	}

	public void init(Activity activity) {
		this.activity = activity;
		EgameCommunity.init(activity);
	}

	public void openBanner(int gravity) {
		EgameCommunity.showBanner(activity, gravity);
	}

	@Override
	public void submitScore(GLibGameScoreData data) {
		EgameCommunity.submitScore(data.id, data.score);
	}

	@Override
	public void openMoreGames() {
		EgameCommunity.openMoreGames(activity);
	}
}
